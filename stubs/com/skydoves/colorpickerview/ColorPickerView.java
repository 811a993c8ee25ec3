// Stand-in for the skydoves colour picker view (not served here): a hue/saturation wheel with brightness and alpha bars; the picked colour goes to the flag view and is kept under the preference name.
package com.skydoves.colorpickerview;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import app.colorpicker.ColorPickerActionMode;

public class ColorPickerView extends FrameLayout {

    /** Receives each picked colour as ARGB. */
    public abstract static class FlagView {
        /**
         * The library's FlagView is a view laid over the picker and shown near the selector. This
         * one is not a view: it only receives the colour as an int.
         */
        public abstract void onRefresh(int argb);
    }

    private static final int[] HUES = {Color.RED, Color.MAGENTA, Color.BLUE, Color.CYAN, Color.GREEN, Color.YELLOW, Color.RED};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp;
    private final float[] hsv = {0f, 0f, 1f};
    private int alpha = 255;
    private FlagView flag;
    private boolean onLiftOnly;
    private String preferenceName;
    // Which part the finger started on: 0 wheel, 1 brightness bar, 2 alpha bar.
    private int part;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = getResources().getDisplayMetrics().density;
        setWillNotDraw(false);
    }

    public void setPreferenceName(String name) {
        preferenceName = name;
        SharedPreferences prefs = prefs();
        if (prefs.contains(name)) {
            int color = prefs.getInt(name, Color.WHITE);
            Color.colorToHSV(color, hsv);
            alpha = Color.alpha(color);
            invalidate();
        }
    }

    public void setFlagView(FlagView flag) {
        this.flag = flag;
    }

    public void setActionMode(ColorPickerActionMode mode) {
        onLiftOnly = mode == ColorPickerActionMode.LAST;
    }

    public void setLifecycleOwner(Activity owner) {
        // Each pick is stored when it is made, so nothing waits for the owner's end.
    }

    private SharedPreferences prefs() {
        return getContext().getSharedPreferences("ColorPickerView", Context.MODE_PRIVATE);
    }

    private float barHeight() {
        return 32 * dp;
    }

    private float wheelSize() {
        return Math.min(getWidth(), getHeight() - 2 * barHeight());
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = resolveSize(Math.round(280 * dp), widthSpec);
        setMeasuredDimension(width, resolveSize(width + Math.round(2 * barHeight()), heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = wheelSize();
        float radius = size / 2 - 8 * dp;
        float cx = getWidth() / 2f;
        float cy = size / 2;
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(new ComposeShader(new SweepGradient(cx, cy, HUES, null),
                new RadialGradient(cx, cy, Math.max(1, radius), Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP),
                PorterDuff.Mode.SRC_OVER));
        canvas.drawCircle(cx, cy, radius, paint);
        int full = Color.HSVToColor(new float[]{hsv[0], hsv[1], 1f});
        int color = Color.HSVToColor(hsv);
        float top = size;
        float bar = barHeight();
        float margin = 8 * dp;
        paint.setShader(new LinearGradient(margin, 0, getWidth() - margin, 0, Color.BLACK, full, Shader.TileMode.CLAMP));
        canvas.drawRect(margin, top + margin, getWidth() - margin, top + bar - margin, paint);
        // The brightness and alpha bars are drawn inside this view. The library uses separate
        // BrightnessSlideBar and AlphaSlideBar views attached to the picker.
        paint.setShader(new LinearGradient(margin, 0, getWidth() - margin, 0, color & 0x00FFFFFF, color | 0xFF000000, Shader.TileMode.CLAMP));
        canvas.drawRect(margin, top + bar + margin, getWidth() - margin, top + 2 * bar - margin, paint);
        paint.setShader(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * dp);
        paint.setColor(Color.WHITE);
        double angle = Math.toRadians(-hsv[0]);
        float span = getWidth() - 2 * margin;
        canvas.drawCircle(cx + (float) Math.cos(angle) * hsv[1] * radius, cy + (float) Math.sin(angle) * hsv[1] * radius, 6 * dp, paint);
        canvas.drawCircle(margin + hsv[2] * span, top + bar / 2, 6 * dp, paint);
        canvas.drawCircle(margin + alpha / 255f * span, top + 1.5f * bar, 6 * dp, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float size = wheelSize();
        float x = event.getX();
        float y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            part = y < size ? 0 : y < size + barHeight() ? 1 : 2;
        }
        float margin = 8 * dp;
        float along = Math.max(0f, Math.min(1f, (x - margin) / Math.max(1, getWidth() - 2 * margin)));
        if (part == 0) {
            float dx = x - getWidth() / 2f;
            float dy = y - size / 2;
            float radius = size / 2 - 8 * dp;
            // Screen y grows downwards, so the angle is mirrored to match the sweep drawn above.
            hsv[0] = (float) ((Math.toDegrees(Math.atan2(-dy, dx)) + 360) % 360);
            hsv[1] = Math.min(1f, (float) Math.hypot(dx, dy) / Math.max(1, radius));
        } else if (part == 1) {
            hsv[2] = along;
        } else {
            alpha = Math.round(along * 255);
        }
        invalidate();
        boolean lift = event.getActionMasked() == MotionEvent.ACTION_UP;
        if (lift || !onLiftOnly && event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            pick();
        }
        return true;
    }

    private void pick() {
        // There is no setColorListener here, as the library has, so the preference and the flag
        // are the only places a pick reaches.
        int color = Color.HSVToColor(alpha, hsv);
        if (preferenceName != null) {
            prefs().edit().putInt(preferenceName, color).apply();
        }
        if (flag != null) {
            flag.onRefresh(color);
        }
    }
}
