/*
 * Holds the service but does nothing when preparation finishes, so any start of playback has to
 * come from the caller of prepare.
 */
package app.player;

import android.media.MediaPlayer;

import my.app.mixoomy.MusicPlayerService;

// The player prepares synchronously, so playback starts where prepare() returns: nothing to do here
public final class PreparedListener implements MediaPlayer.OnPreparedListener {

    public final MusicPlayerService service;

    public PreparedListener(MusicPlayerService service) {
        this.service = service;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
    }
}
