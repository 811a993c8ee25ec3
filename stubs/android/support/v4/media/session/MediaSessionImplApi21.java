// Stand-in for the AndroidX MediaSessionCompat implementation (not served here): a framework MediaSession the system sees.
package android.support.v4.media.session;

import android.content.Context;
import android.media.session.MediaSession;
import android.support.v4.media.MediaMetadataCompat;

public final class MediaSessionImplApi21 {

    public final MediaSession session;

    public MediaSessionImplApi21(Context context, String tag) {
        session = new MediaSession(context, tag);
    }

    /** The session takes media buttons and transport controls. */
    public void setFlags() {
        session.setFlags(MediaSession.FLAG_HANDLES_MEDIA_BUTTONS | MediaSession.FLAG_HANDLES_TRANSPORT_CONTROLS);
    }

    /** Makes the session active. */
    public void setActive() {
        // Always activates, while the AndroidX setActive takes a boolean and can also deactivate.
        session.setActive(true);
    }

    public void setMetadata(MediaMetadataCompat metadata) {
        session.setMetadata(metadata == null ? null : metadata.getMediaMetadata());
    }

    public void release() {
        session.release();
    }
}
