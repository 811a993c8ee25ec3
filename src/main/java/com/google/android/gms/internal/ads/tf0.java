package com.google.android.gms.internal.ads;

import java.util.Timer;

import app.player.FadeTask;
import my.app.mixoomy.MusicPlayerService;

// Fade-in at the start of a track: raises the volume to full
public final class tf0 extends FadeTask {

    public tf0(MusicPlayerService service, float[] step, Timer timer) {
        super(service, step, timer, 1f);
    }
}
