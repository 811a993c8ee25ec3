// Stand-in for Glide's ByteArrayLoader (not served here): compile-only, no load path reaches it.
package loader;

public final class ByteArrayLoader implements Loader {
    public ByteArrayLoader(int kind, Object converter) {
    }
}
