/*
 * Resets the failed player so that Next, sent through onStartCommand, can load a fresh source.
 */
package app.player;

import android.content.Intent;
import android.media.MediaPlayer;

import my.app.mixoomy.MusicPlayerService;

// A playback error resets the player and moves on to the next song
public final class ErrorListener implements MediaPlayer.OnErrorListener {

    public final MusicPlayerService service;

    public ErrorListener(MusicPlayerService service) {
        this.service = service;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        mediaPlayer.reset();
        service.onStartCommand(new Intent(service, MusicPlayerService.class).setAction("Next"), 0, 0);
        // Returning true marks the error handled, so the player does not also call its completion
        // listener.
        return true;
    }
}
