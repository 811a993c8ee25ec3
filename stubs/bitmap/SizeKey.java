// Stand-in for Glide's bitmap-pool attribute key (not served here): width, height and config of a bitmap.
package bitmap;

import android.graphics.Bitmap;

public class SizeKey {
    public int width;
    public int height;
    public Bitmap.Config config;
}
