// Stand-in for AndroidX MediaMetadataCompat (not served here): song metadata over the framework's MediaMetadata.
package android.support.v4.media;

import android.graphics.Bitmap;
import android.media.MediaMetadata;
import android.os.Bundle;

public final class MediaMetadataCompat {

    public static final String METADATA_KEY_TITLE = MediaMetadata.METADATA_KEY_TITLE;
    public static final String METADATA_KEY_ARTIST = MediaMetadata.METADATA_KEY_ARTIST;
    public static final String METADATA_KEY_ALBUM = MediaMetadata.METADATA_KEY_ALBUM;
    public static final String METADATA_KEY_GENRE = MediaMetadata.METADATA_KEY_GENRE;
    public static final String METADATA_KEY_DURATION = MediaMetadata.METADATA_KEY_DURATION;
    public static final String METADATA_KEY_TRACK_NUMBER = MediaMetadata.METADATA_KEY_TRACK_NUMBER;
    public static final String METADATA_KEY_ALBUM_ART = MediaMetadata.METADATA_KEY_ALBUM_ART;

    private final Bundle bundle;

    public MediaMetadataCompat(Bundle bundle) {
        this.bundle = new Bundle(bundle);
    }

    /** The framework metadata holding the same strings, numbers and bitmaps. */
    public MediaMetadata getMediaMetadata() {
        MediaMetadata.Builder builder = new MediaMetadata.Builder();
        // Only bitmaps, longs and text are copied, so other values such as ratings are dropped,
        // while AndroidX passes the whole bundle to the framework metadata through a Parcel.
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof Bitmap bitmap) {
                builder.putBitmap(key, bitmap);
            } else if (value instanceof Long number) {
                builder.putLong(key, number);
            } else if (value instanceof CharSequence text) {
                builder.putText(key, text);
            }
        }
        return builder.build();
    }
}
