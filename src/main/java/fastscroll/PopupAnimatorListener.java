/*
 * Reacts only to cancellation; the start, end and repeat callbacks are empty. On cancel, mode 0
 * animates the view's X scale to scaleFactor over 100 ms; any other mode does the same for Y.
 */
package fastscroll;

import android.animation.Animator;
import android.view.View;
import android.view.ViewPropertyAnimator;

import checks.Intrinsics;

/**
 * When the animation is cancelled, animates the view's X or Y scale to {@code scaleFactor}.
 */
public final class PopupAnimatorListener implements Animator.AnimatorListener {
    public final int mode;
    public final View view;
    public final float scaleFactor;

    /**
     * Arguments come scaleFactor first, then mode, then view. A mode of 0 selects X; every other
     * value, such as 1 or -1, selects Y.
     */
    public PopupAnimatorListener(float scaleFactor, int mode, View view) {
        this.mode = mode;
        this.view = view;
        this.scaleFactor = scaleFactor;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {

    }

    @Override
    public void onAnimationCancel(Animator animation) {
        switch(mode) {
            case 0:
                ViewPropertyAnimator xDisappear = this.view.animate().scaleX(scaleFactor);
                Intrinsics.checkNotNullExpressionValue("this.animate().scaleX(scaleFactor)", xDisappear);
                // A ViewPropertyAnimator starts on its own at the next frame, so no start() call
                // follows.
                xDisappear.setDuration(100);
                break;
            default:
                ViewPropertyAnimator yDisappear = this.view.animate().scaleY(scaleFactor);
                Intrinsics.checkNotNullExpressionValue("this.animate().scaleY(scaleFactor)", yDisappear);
                yDisappear.setDuration(100);
                break;
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
