// Stand-in for the data-transport clock.
package w3;

public interface b_2 {
    long a();
}
