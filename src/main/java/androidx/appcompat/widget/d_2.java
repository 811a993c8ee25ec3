package androidx.appcompat.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.music.ui.SongAdapter;

/** Animator listener role class; its one role (10): the artwork zoom ended or was cancelled, so the adapter holds no running animator. */
public class d_2 extends AnimatorListenerAdapter {
    public final SongAdapter adapter;

    public d_2(int role, SongAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        adapter.animator = null;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        onAnimationEnd(animation);
    }
}
