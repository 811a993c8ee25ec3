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

    /**
     * Keys are not type-checked here, while the AndroidX Builder throws IllegalArgumentException
     * on a mismatch.
     */
    public c_2 putString(String key, String value) {
        ((Bundle) s).putCharSequence(key, value);
        return this;
    }

    public c_2 putLong(String key, long value) {
        ((Bundle) s).putLong(key, value);
        return this;
    }

    public c_2 putBitmap(String key, Bitmap value) {
        ((Bundle) s).putParcelable(key, value);
        return this;
    }
}
