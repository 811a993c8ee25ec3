// Stand-in for Glide's ModelLoaderFactory (not served here): builds a loader.
package loader;

public interface LoaderFactory {
    Loader buildLoader(MultiModelLoaderFactory factories);
}
