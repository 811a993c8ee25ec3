// Stand-in for the ads library's int-code callback.
package listeners;

public interface CodeListener {
    void onCode(int code);
}
