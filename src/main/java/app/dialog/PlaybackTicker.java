/*
 * Reposts itself on the main looper every second. It stops by returning without reposting, once
 * MainApp holds a different service or the service's seek bar is no longer the one captured in the
 * constructor.
 */
package app.dialog;

import android.os.Handler;
import android.os.Looper;
import android.widget.SeekBar;

import my.app.mixoomy.MainApp;
import my.app.mixoomy.MusicPlayerService;

// Code 9, posted once the main screen is wired: the playback ticker. Each second it moves the seek
// bar (and with it the position label) and runs the fade checks, until the service is released or
// a new screen has bound its own views (and its own ticker).
public final class PlaybackTicker implements Runnable {

    public final MusicPlayerService service;
    public final int code;
    public final SeekBar seekBar;

    public PlaybackTicker(MusicPlayerService service, int code) {
        this.service = service;
        this.code = code;
        this.seekBar = service.progressSeekBar;
    }

    @Override
    public void run() {
        if (MainApp.musicService != service || service.progressSeekBar != seekBar) {
            return;
        }
        // The fade step runs before the repost, so an exception thrown here ends the ticker.
        service.updateFadeVolume();
        new Handler(Looper.getMainLooper()).postDelayed(this, 1000L);
    }
}
