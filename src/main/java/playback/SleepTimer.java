/*
 * Count-down that copies the remaining time into the service every second and, when it ends,
 * clears the service's timer fields and stops playback through the service's own PlayPause
 * command.
 */
package playback;

import android.content.Intent;
import android.os.CountDownTimer;

import my.app.mixoomy.MusicPlayerService;

// Sleep timer: counts down the chosen minutes, then pauses the music and turns itself off
public final class SleepTimer extends CountDownTimer {

    public final MusicPlayerService service;

    public SleepTimer(MusicPlayerService service, long millis) {
        super(millis, 1000L);
        this.service = service;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Shown in minutes by the timer dialog
        service.sleepTimerMillisLeft = millisUntilFinished;
    }

    @Override
    public void onFinish() {
        service.sleepTimerMinutes = 0;
        service.sleepTimer = null;
        try {
            // PlayPause toggles, so it is sent only while playing; any exception is swallowed
            // after the timer fields are already cleared.
            if (service.mediaPlayer.isPlaying())
                service.onStartCommand(new Intent(service, MusicPlayerService.class).setAction("PlayPause"), 0, 0);
        } catch (Exception ignored) {
        }
    }
}
