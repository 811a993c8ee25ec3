// Stand-in for the data-transport client-health metrics counter.
package u3;

public interface c_2 {
}
