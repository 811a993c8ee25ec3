// Stand-in for Glide's drawable Resource (not served here).
package drawables;

import android.graphics.drawable.Drawable;

public class DrawableResource {
    public final int kind;
    public final Drawable drawable;

    public DrawableResource(int kind, Drawable drawable) {
        this.kind = kind;
        this.drawable = drawable;
    }
}
