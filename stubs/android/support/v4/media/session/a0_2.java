// Stand-in for AndroidX PlaybackStateCompat.Builder (not served here), kept under the short names its callers use.
package android.support.v4.media.session;

import android.os.SystemClock;

import java.util.ArrayList;

public final class a0_2 {

    /** The supported actions. */
    public long e;
    private int state;
    private long position;
    private float speed;

    /** setState */
    public a0_2 b(int state, long position, float speed) {
        this.state = state;
        this.position = position;
        this.speed = speed;
        return this;
    }

    /** build */
    public PlaybackStateCompat a() {
        return new PlaybackStateCompat(state, position, 0L, speed, e, 0, null,
                SystemClock.elapsedRealtime(), new ArrayList<>(), -1L, null);
    }
}
