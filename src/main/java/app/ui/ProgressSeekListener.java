/*
 * Links the playback SeekBar to the shared service state. User drags update the position label and
 * the media session state, and releasing the thumb seeks the player. While the thumb is held,
 * ignoreProgress stops player-driven label updates from overwriting the dragged position, so a
 * touch start must come before its stop.
 */
package app.ui;

import android.support.v4.media.session.PlaybackStateCompat;
import android.widget.SeekBar;

import my.app.mixoomy.MainApp;
import my.app.mixoomy.MusicPlayerService;

public final class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Holds the last position the user dragged to, in the units that seekTo takes. It keeps its
     * old value if a touch never changes the progress.
     */
    public int progress;

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        try
        {
            // User changes count only when the music list exists and holds at least one song.
            if(fromUser && MainApp.service.musicList != null && MainApp.service.musicList.size() > 0)
            {
                this.progress = progress;

                MainApp.service.positionTextView.setText(MusicPlayerService
                        .formatTime(progress));

                android.support.v4.media.session.PlaybackStateCompat.Builder stateBuilder =
                        new android.support.v4.media.session.PlaybackStateCompat.Builder();
                // Supported playback actions
                stateBuilder.actions = 566L;

                // A speed of 1.0 while playing and 0.0 when paused lets the session advance its
                // position only during playback.
                if(MainApp.service.mediaPlayer != null && MainApp.service.mediaPlayer.isPlaying())
                    stateBuilder.setState(PlaybackStateCompat.STATE_PLAYING, this.progress, 1.0f);
                else
                    stateBuilder.setState(PlaybackStateCompat.STATE_PAUSED, this.progress, 0.0f);

                MainApp.service.mediaSession.setPlaybackState(stateBuilder.build());
            }

            // This also runs on non-user progress updates, and the flag skips the label refresh
            // during a drag.
            if(MainApp.service.trackLoaded && MainApp.service.mediaPlayer != null
                    && MainApp.service.mediaPlayer.isPlaying())
            {
                if(!MainApp.service.ignoreProgress)
                    MainApp.service.positionTextView.setText(MusicPlayerService
                            .formatTime(MainApp.service.mediaPlayer.getCurrentPosition()));
            }
        }
        catch (final Exception ignored)
        {
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        MainApp.service.ignoreProgress = true;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // With no player, nothing happens and ignoreProgress stays true.
        if(MainApp.service.mediaPlayer != null)
        {
            MainApp.service.mediaPlayer.seekTo(this.progress);
            MainApp.service.songProgress = this.progress;

            MainApp.service.positionTextView.setText(MusicPlayerService
                    .formatTime(MainApp.service.mediaPlayer.getCurrentPosition()));

            MainApp.service.ignoreProgress = false;
        }
    }
}
