// Stand-in for the data-transport critical section.
package v3;

public interface b_2 {
    Object b();
}
