// Stand-in for Glide's ArrayPool (not served here): hands out byte buffers; nothing is pooled.
package bitmap;

public class ArrayPool {
    public Object acquire(int size, Class<?> type) {
        return new byte[size];
    }

    public void release(byte[] array) {
    }
}
