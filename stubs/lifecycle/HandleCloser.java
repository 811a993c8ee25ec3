// Stand-in for an ads-bundled library's handle-closing callback.
package lifecycle;

public interface HandleCloser {
    void closeHandle(Object handle);
}
