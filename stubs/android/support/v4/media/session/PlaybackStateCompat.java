// Stand-in for AndroidX PlaybackStateCompat and its Builder (not served here): a playback state over the framework's PlaybackState.
package android.support.v4.media.session;

import android.media.session.PlaybackState;
import android.os.Bundle;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

public final class PlaybackStateCompat {

    public static final int STATE_PAUSED = PlaybackState.STATE_PAUSED;
    public static final int STATE_PLAYING = PlaybackState.STATE_PLAYING;
    public static final long ACTION_PAUSE = PlaybackState.ACTION_PAUSE;
    public static final long ACTION_PLAY = PlaybackState.ACTION_PLAY;
    public static final long ACTION_SKIP_TO_PREVIOUS = PlaybackState.ACTION_SKIP_TO_PREVIOUS;
    public static final long ACTION_SKIP_TO_NEXT = PlaybackState.ACTION_SKIP_TO_NEXT;
    public static final long ACTION_SEEK_TO = PlaybackState.ACTION_SEEK_TO;
    public static final long ACTION_PLAY_PAUSE = PlaybackState.ACTION_PLAY_PAUSE;

    private final PlaybackState state;

    public PlaybackStateCompat(int state, long position, long bufferedPosition, float speed, long actions,
            int errorCode, CharSequence errorMessage, long updateTime, List<?> customActions,
            long activeItemId, Bundle extras) {
        // errorCode and customActions are ignored here, while AndroidX adds the custom actions to
        // the framework state.
        PlaybackState.Builder builder = new PlaybackState.Builder()
                .setState(state, position, speed, updateTime)
                .setBufferedPosition(bufferedPosition)
                .setActions(actions)
                .setErrorMessage(errorMessage)
                .setActiveQueueItemId(activeItemId)
                .setExtras(extras);
        this.state = builder.build();
    }

    /** The framework state to hand to the MediaSession. */
    public PlaybackState getPlaybackState() {
        return state;
    }

    public static final class Builder {

        /** The supported actions. */
        public long actions;
        private int state;
        private long position;
        private float speed;

        public Builder setState(int state, long position, float speed) {
            this.state = state;
            this.position = position;
            this.speed = speed;
            return this;
        }

        public PlaybackStateCompat build() {
            return new PlaybackStateCompat(state, position, 0L, speed, actions, 0, null,
                    SystemClock.elapsedRealtime(), new ArrayList<>(), -1L, null);
        }
    }
}
