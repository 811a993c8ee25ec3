// Stand-in for an ads-bundled library's closable handle.
package handles;

public interface Handle {
    void close();
}
