/*
 * Relays media-session callbacks to the player service as the same intents its onStartCommand
 * handles, so media keys and the app's own controls share one command path.
 */
package android.support.v4.media.session;

import android.content.Intent;
import android.media.session.MediaSession;

import my.app.mixoomy.MusicPlayerService;

// The player's media-session callback: media keys and system controls drive the service commands
public final class MediaSessionCallback extends MediaSession.Callback {

    public final MusicPlayerService service;

    public MediaSessionCallback(MusicPlayerService service) {
        this.service = service;
    }

    private void command(String action) {
        // Flags and start id are passed as 0, because the service method is called directly rather
        // than started through the system.
        service.onStartCommand(new Intent(service, MusicPlayerService.class).setAction(action), 0, 0);
    }

    @Override
    public void onPlay() {
        // Play and pause both send the one toggle action, so each first checks the player's state;
        // a play request while already playing would otherwise pause.
        if (service.mediaPlayer != null && !service.mediaPlayer.isPlaying()) command("PlayPause");
    }

    @Override
    public void onPause() {
        if (service.mediaPlayer != null && service.mediaPlayer.isPlaying()) command("PlayPause");
    }

    @Override
    public void onSkipToNext() {
        command("Next");
    }

    @Override
    public void onSkipToPrevious() {
        command("Previous");
    }

    @Override
    public void onSeekTo(long position) {
        service.mediaPlayer.seekTo((int) position);
    }
}
