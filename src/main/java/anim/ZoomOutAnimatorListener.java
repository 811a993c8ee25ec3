/*
 * Extends the parent's zoom cleanup with the zoom-out's own view reset. The reset runs before the
 * parent's step, so the thumbnail is back when the edit and remove buttons appear. Cancel also
 * lands here, through the parent's onAnimationCancel.
 */
package anim;

import android.animation.Animator;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.ZoomAnimatorListener;

import app.music.ui.SongAdapter;

/** End or cancel of the artwork zoom-out: the thumbnail shows again and the enlarged layout hides. */
public final class ZoomOutAnimatorListener extends ZoomAnimatorListener {
    public final View thumb;
    public final LinearLayout layout;

    public ZoomOutAnimatorListener(SongAdapter adapter, View thumb, LinearLayout layout) {
        super(10, adapter);
        this.thumb = thumb;
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        thumb.setAlpha(1.0f);
        layout.setVisibility(View.GONE);
        super.onAnimationEnd(animation);
    }
}
