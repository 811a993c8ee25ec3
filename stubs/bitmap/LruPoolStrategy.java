// Stand-in for Glide's LruPoolStrategy (not served here): how a bitmap pool keys, stores and describes bitmaps.
package bitmap;

import android.graphics.Bitmap;

public interface LruPoolStrategy {
    void put(Bitmap bitmap);

    Bitmap get(int width, int height, Bitmap.Config config);

    Bitmap removeLast();

    String logBitmap(Bitmap bitmap);

    String logBitmap(int width, int height, Bitmap.Config config);

    int getSize(Bitmap bitmap);
}
