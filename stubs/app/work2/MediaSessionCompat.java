// Stand-in for AndroidX MediaSessionCompat (not served here): a framework MediaSession (in MediaSessionImplApi21) that the system sees, with its state and callback.
package app.work2;

import android.content.Context;
import android.media.session.MediaSession;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.media.session.MediaSessionImplApi21;

import java.util.ArrayList;
import java.util.List;

public class MediaSessionCompat {
    public final MediaSessionImplApi21 session;
    // The queue items set on the session; this app sets none.
    public final List<Object> queue = new ArrayList<>();

    public MediaSessionCompat(Context context, String tag) {
        // A null tag becomes the package name here, while AndroidX throws for a null or empty tag.
        session = new MediaSessionImplApi21(context, tag != null ? tag : context.getPackageName());
    }

    public void setPlaybackState(PlaybackStateCompat state) {
        session.session.setPlaybackState(state.getPlaybackState());
    }

    public void setCallback(MediaSession.Callback callback) {
        session.session.setCallback(callback);
    }
}
