// Stand-in for AppCompat DrawerArrowDrawable (not served here): three bars that turn into a back arrow as the drawer opens.
package drawer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DrawerArrowDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;
    private float progress;

    /**
     * Color and sizes are fixed here, unlike AppCompat, which reads them from the theme's
     * drawerArrowStyle.
     */
    public DrawerArrowDrawable(Context context) {
        float dp = context.getResources().getDisplayMetrics().density;
        size = Math.round(24 * dp);
        paint.setColor(0xFFFFFFFF);
        paint.setStrokeWidth(2 * dp);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** 0 shows the bars, 1 the arrow. */
    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect r = getBounds();
        float len = r.width() * 0.75f;
        float x0 = r.exactCenterX() - len / 2;
        float x1 = x0 + len;
        float cy = r.exactCenterY();
        float gap = r.height() * 0.25f;
        float p = progress;
        canvas.drawLine(x0, cy, x1, cy, paint);
        // The outer bars swing their right ends in and their left ends to the middle.
        canvas.drawLine(x0, cy - gap * (1 - p), x1 - p * len / 2, cy - gap - p * (len / 2 - gap), paint);
        canvas.drawLine(x0, cy + gap * (1 - p), x1 - p * len / 2, cy + gap + p * (len / 2 - gap), paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        paint.setColorFilter(filter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
