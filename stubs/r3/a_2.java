// Stand-in for the data-transport client metrics.
package r3;

public final class a_2 {
    public static final int e = 0;
}
