// Stand-in for the component library's provider.
package inject;

public interface Provider {
    Object get();
}
