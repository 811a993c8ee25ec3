// Stand-in for the data-transport payload encoding.
package l3;

public final class b_2 {
}
