// Stand-in for Material's ScrimInsetsFrameLayout (not served here): a frame that keeps the last insets and the foreground drawn into them.
package c6;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ScrimInsetsFrameLayout extends FrameLayout {
    public Rect insets;
    public Drawable insetForeground;

    public ScrimInsetsFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
