// Stand-in for Glide Util (not served here): bitmap byte size and the buffers for SHA-256 hex strings.
package util;

import android.graphics.Bitmap;

public final class Utils {
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();
    // Two hex digits for each of the 32 bytes of a SHA-256 digest.
    public static final char[] HEX_BUFFER = new char[64];

    public static int getBitmapByteSize(Bitmap bitmap) {
        return bitmap.getAllocationByteCount();
    }
}
