/*
 * Besides the rotation, it handles touches itself instead of using the parent's horizontal
 * tracking, and sits between the parent and the caller's listener: progress set during a touch
 * reaches that listener with fromUser true, while start and stop tracking calls are never passed
 * on.
 */
package my.app.mixoomy.customMethods;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * A SeekBar laid out and drawn upright: the track runs bottom (0) to top (max). The parent class
 * works in the rotated frame, so it is given swapped sizes and a canvas turned by -90 degrees.
 */
public class VerticalSeekBar extends SeekBar implements SeekBar.OnSeekBarChangeListener {
    private OnSeekBarChangeListener listener;
    // Set while a touch moves the thumb, so the listener hears fromUser = true.
    private boolean touching;

    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The parent gets the rotated sizes, so its track length is this view's height.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        // Measured with swapped specs, the parent's result is swapped back so the view comes out
        // tall.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.rotate(-90);
        // After the -90 degree turn the parent's x axis points up; shifting by the height brings
        // the track back into view with 0 at the bottom.
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    @Override
    public void setProgress(int progress) {
        super.setProgress(progress);
        // The parent places the thumb along its own (unrotated) width; this moves it again.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            touching = true;
            // Top is max and bottom is 0: with max 100 and height 200, y = 50 gives 100 - 25 = 75;
            // touches past an edge give values that ProgressBar clamps to 0..max.
            setProgress(getMax() - (int) (getMax() * event.getY() / getHeight()));
            touching = false;
        }
        return true;
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
        super.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        listener.onProgressChanged(seekBar, progress, fromUser || touching);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
