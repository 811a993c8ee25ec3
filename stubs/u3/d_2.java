// Stand-in for the data-transport event store.
package u3;

public interface d_2 {
}
