/*
 * Run by a Timer; each tick moves service.volume by step[0] towards target, clamped so it never
 * overshoots, and applies it to both channels.
 */
package app.player;

import java.util.Timer;
import java.util.TimerTask;

import my.app.mixoomy.MusicPlayerService;

// Volume fade: moves the volume one step each tick towards its target (silence for the fade-out
// before a track ends), then stops the timer
public class FadeTask extends TimerTask {

    public final MusicPlayerService service;
    /**
     * A one-element holder read on every tick, so a change to step[0] takes effect on the next
     * tick.
     */
    public final float[] step;
    public final Timer timer;
    public final float target;

    public FadeTask(MusicPlayerService service, float[] step, Timer timer) {
        this(service, step, timer, 0f);
    }

    protected FadeTask(MusicPlayerService service, float[] step, Timer timer, float target) {
        this.service = service;
        this.step = step;
        this.timer = timer;
        this.target = target;
    }

    @Override
    public void run() {
        try {
            float volume = service.volume;
            // From 0.3 with step 0.25 towards 1: 0.55, then 0.8, then min gives 1.0, which ends
            // the fade.
            service.volume = volume < target ? Math.min(target, volume + step[0]) : Math.max(target, volume - step[0]);
            service.mediaPlayer.setVolume(service.volume, service.volume);
            if (service.volume != target) return;
        } catch (Exception ignored) {
        }
        // Reached when the target is hit or a step throws. The timer stops and fadeStarted is
        // cleared.
        timer.cancel();
        service.fadeStarted = false;
    }
}
