// Stand-in for Glide's UriLoader (not served here): compile-only, no load path reaches it.
package loader;

public final class UriLoader implements Loader {
    public UriLoader(LocalUriFetcherFactory fetcherFactory) {
    }
}
