// Stand-in for a data-transport value mapper.
package j2;

public final class i_2 {
    public i_2(int kind) {
    }
}
