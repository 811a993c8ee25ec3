// Stand-in for Glide's MultiModelLoaderFactory (not served here): the argument of buildLoader, unused.
package loader;

public final class MultiModelLoaderFactory {
}
