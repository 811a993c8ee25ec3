// Stand-in for Glide's drawable Resource (not served here).
package drawables;

import android.graphics.drawable.Drawable;

public class ResourceHolder {
    public final int kind;
    public final Drawable drawable;

    public ResourceHolder(int kind, Drawable drawable) {
        this.kind = kind;
        this.drawable = drawable;
    }
}
