// Stand-in for Glide's bitmap-pool key pool (not served here): hands out size keys; nothing is pooled.
package bitmap;

public class KeyPool {
    public KeyPool(int capacity) {
    }

    public Object obtain() {
        return new SizeKey();
    }
}
