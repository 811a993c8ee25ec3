// Stand-in for the expandable-layout library's ExpandableLayout (not served here): shows its content expanded or collapsed, animating the height.
package net.cachapa.expandablelayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {
    // State read by callers: 0 collapsed, 1 collapsing, 2 expanding, 3 expanded.
    public int state;
    private int duration = 300;
    private float expansion;
    private ValueAnimator animator;

    public ExpandableLayout(Context context) {
        super(context);
    }

    /**
     * The attributes are ignored here, unlike the library, which reads duration, expanded and
     * parallax from them.
     */
    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    // Expands or collapses over the current duration; a zero duration jumps to the end state.
    public void setExpanded(boolean expand) {
        if (animator != null) {
            animator.cancel();
        }
        float target = expand ? 1f : 0f;
        if (duration == 0 || expansion == target) {
            setExpansion(target, expand ? 3 : 0);
            return;
        }
        animator = ValueAnimator.ofFloat(expansion, target);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> setExpansion((float) a.getAnimatedValue(), expand ? 2 : 1));
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled) {
                    setExpansion(target, expand ? 3 : 0);
                }
            }
        });
        state = expand ? 2 : 1;
        animator.start();
    }

    /**
     * No expansion-update listener is told of each step here, unlike the library.
     */
    private void setExpansion(float expansion, int state) {
        this.expansion = expansion;
        this.state = state;
        setVisibility(expansion == 0 ? GONE : VISIBLE);
        requestLayout();
    }

    /**
     * Only the height scales here, unlike the library, whose horizontal orientation scales the
     * width.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), Math.round(getMeasuredHeight() * expansion));
    }
}
