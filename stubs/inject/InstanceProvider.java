// Stand-in for the data-transport library's instance provider.
package inject;

public interface InstanceProvider {
    Object get();
}
