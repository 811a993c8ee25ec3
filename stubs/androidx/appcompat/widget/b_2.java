// Stand-in for an AppCompat drawable wrapper (not served here): draws the drawable it wraps.
package androidx.appcompat.widget;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

public final class b_2 extends DrawableWrapper {

    public b_2(int role, Drawable drawable) {
        super(drawable);
    }
}
