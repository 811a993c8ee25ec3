/*
 * Cleans up after the artwork zoom: end and cancel both clear the adapter's animator and show the
 * zoomed artwork's edit and remove buttons. Cancel goes through onAnimationEnd, so subclass
 * overrides run on both.
 */
package androidx.appcompat.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.view.View;

import app.music.ui.SongAdapter;

import my.app.mixoomy.R;

/** Animator listener role class; its one role (10): the artwork zoom ended or was cancelled, so the adapter holds no running animator and the zoomed artwork's change and remove controls show. */
public class ZoomAnimatorListener extends AnimatorListenerAdapter {
    public final SongAdapter adapter;

    public ZoomAnimatorListener(int role, SongAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Cleared before the view lookups, so the animator is reset even if the activity is gone
        // and those lines throw.
        adapter.animator = null;
        ((Activity) adapter.activityRef.get()).findViewById(R.id.EditAlbumImageView).setVisibility(View.VISIBLE);
        ((Activity) adapter.activityRef.get()).findViewById(R.id.RemoveAlbumImageView).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        onAnimationEnd(animation);
    }
}
