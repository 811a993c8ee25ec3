// Stand-in for Glide's ModelLoader (not served here): the type buildLoader returns.
package loader;

public interface Loader {
}
