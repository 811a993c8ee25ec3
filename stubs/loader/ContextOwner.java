// Stand-in for Glide's UriLoader (not served here): compile-only, no load path reaches it.
package loader;

public final class ContextOwner implements Loader {
    public ContextOwner(Logger fetcherFactory) {
    }
}
