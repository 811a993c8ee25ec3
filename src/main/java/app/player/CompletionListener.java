/*
 * Called by the player when a track ends. The most-played refresh runs first, then the repeat mode
 * decides between replaying the track and sending service commands.
 */
package app.player;

import android.content.Intent;
import android.media.MediaPlayer;

import my.app.mixoomy.MainActivityMusic;
import my.app.mixoomy.MusicPlayerService;

// End of a track: it counts as played; repeat 1 plays the same song again; otherwise the next song comes, and at the
// end of the list (where Next loads the first song paused) repeat 2 starts the list again
public final class CompletionListener implements MediaPlayer.OnCompletionListener {

    public final MusicPlayerService service;

    public CompletionListener(MusicPlayerService service) {
        this.service = service;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // The activity is reached through the seek bar's context. Unbound views or another context
        // type skip only the refresh, and playback handling still runs.
        try {
            ((MainActivityMusic) service.progressSeekBar.getContext()).nowPlayingAdapterHelper.refreshMostPlayed();
        } catch (Exception ignored) {
        }
        if (service.repeatPlay == 1) {
            mediaPlayer.seekTo(0);
            mediaPlayer.start();
            return;
        }
        service.onStartCommand(new Intent(service, MusicPlayerService.class).setAction("Next"), 0, 0);
        // A player left paused by Next marks the end of the list.
        if (service.repeatPlay == 2 && !service.mediaPlayer.isPlaying())
            service.onStartCommand(new Intent(service, MusicPlayerService.class).setAction("PlayPause"), 0, 0);
    }
}
