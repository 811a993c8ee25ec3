// Stand-in for AndroidX MediaMetadataCompat.Builder (not served here), kept under the short name its callers use.
package android.support.v4.media;

import android.graphics.Bitmap;
import android.os.Bundle;

public final class c_2 {

    /** Role 0: the metadata Bundle being built; other roles: the owner passed in. */
    public final Object s;

    public c_2(int role) {
        this.s = new Bundle();
    }

    public c_2(int role, Object owner) {
        this.s = owner;
    }

    /** putString */
    public c_2 x(String key, String value) {
        ((Bundle) s).putCharSequence(key, value);
        return this;
    }

    /** putLong */
    public c_2 w(String key, long value) {
        ((Bundle) s).putLong(key, value);
        return this;
    }

    /** putBitmap */
    public c_2 v(String key, Bitmap value) {
        ((Bundle) s).putParcelable(key, value);
        return this;
    }
}
