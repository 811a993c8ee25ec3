/*
 * Animates an enlarged artwork image back to given bounds and scale when it is clicked. The
 * adapter holds a single animator slot that is shared across zooms: any running animation is
 * cancelled before the new one starts, and the new one is stored in its place. The move and the
 * scale run together over the adapter's animationDuration, and ZoomOutAnimatorListener receives
 * the adapter, root and layout views to handle the animation's lifecycle.
 */
package app.music.ui;

import static my.app.mixoomy.MainApp.musicService;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import anim.ZoomOutAnimatorListener;

public final class ImageZoomListener implements View.OnClickListener{
	public final ImageView imageView;
	public final LinearLayout layoutView;
	/**
	 * The target position: View.X animates to bounds.left and View.Y to bounds.top.
	 */
	public final Rect bounds;
	/**
	 * Applied to both SCALE_X and SCALE_Y, so the image keeps its aspect ratio.
	 */
	public final float scale;
	public final View rootView;
	public final SongAdapter adapter;

	public ImageZoomListener(final SongAdapter adapter, ImageView imageView, Rect bounds, float scale, View rootView, LinearLayout layoutView){
    		this.adapter = adapter;
    		this.imageView = imageView;
			this. bounds = bounds;
			this.scale = scale;
			this.rootView = rootView;
			this.layoutView = layoutView;
    }

    @Override
    public void onClick(View view){
        // Clicks within 500 ms of musicService.lastTapTime are ignored. Other handlers share that
        // timestamp, so a click on any of them also blocks this one.
        if (SystemClock.elapsedRealtime() - musicService.lastTapTime >= 500) {
            musicService.lastTapTime = SystemClock.elapsedRealtime();
            if (adapter.animator != null) {
                // Cancelling first stops two animator sets from driving the same view properties
                // at once.
                adapter.animator.cancel();
            }

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(ObjectAnimator.ofFloat(imageView, View.X, bounds.left))
                    .with(ObjectAnimator.ofFloat(imageView, View.Y, bounds.top))
                    .with(ObjectAnimator.ofFloat(imageView, View.SCALE_X, scale))
                    .with(ObjectAnimator.ofFloat(imageView, View.SCALE_Y, scale));
            animatorSet.setDuration(adapter.animationDuration);
            animatorSet.setInterpolator(new DecelerateInterpolator());
            animatorSet.addListener(new ZoomOutAnimatorListener(adapter, rootView, layoutView));
            animatorSet.start();
            // Stored so that the next zoom, in either direction, can cancel this one.
            adapter.animator = animatorSet;
        }
    }
}
