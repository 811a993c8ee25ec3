// Stand-in for Material's shape drawable (not served here): fills its bounds with the state's background colour.
package app.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class MaterialShapeDrawable extends Drawable {
    public final WidgetState state;
    public boolean dirty;
    private final Paint paint = new Paint();

    public MaterialShapeDrawable(WidgetState state) {
        this.state = state;
    }

    @Override
    public void draw(Canvas canvas) {
        // Only the plain bounds rectangle is filled here, with no corners, stroke or shadow,
        // unlike Material, which draws the shape model's path.
        if (state.backgroundColor != null) {
            paint.setColor(state.backgroundColor.getColorForState(getState(), 0));
            canvas.drawRect(getBounds(), paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
