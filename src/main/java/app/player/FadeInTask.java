/*
 * A FadeTask with target 1, so each tick adds step[0] until the volume reaches full.
 */
package app.player;

import java.util.Timer;

import my.app.mixoomy.MusicPlayerService;

// Fade-in at the start of a track: raises the volume to full
public final class FadeInTask extends FadeTask {

    public FadeInTask(MusicPlayerService service, float[] step, Timer timer) {
        super(service, step, timer, 1f);
    }
}
