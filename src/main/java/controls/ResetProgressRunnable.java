/*
 * Reads the service from MainApp.musicService at run time. A null service or unbound views end the
 * reset in the catch, and nothing after the failing step changes.
 */
package controls;

import my.app.mixoomy.MainApp;
import my.app.mixoomy.MusicPlayerService;

// Code 3, on the UI thread before a rescan: playback was stopped at 0, so the position label,
// the seek bar and the play/pause icons are reset to match.
public final class ResetProgressRunnable implements Runnable {

    public final int code;

    public ResetProgressRunnable(int code) {
        this.code = code;
    }

    @Override
    public void run() {
        try {
            MusicPlayerService service = MainApp.musicService;
            service.positionTextView.setText(MusicPlayerService.formatTime(0));
            service.progressSeekBar.setProgress(0);
            // false matches the stopped player.
            service.updatePlayPauseState(false);
        } catch (Exception ignored) {
            // Views not bound
        }
    }
}
