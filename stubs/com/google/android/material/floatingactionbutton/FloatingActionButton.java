// Stand-in for Material FloatingActionButton (not served here): a round image button in the theme's accent colour, icon centred.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {

    public FloatingActionButton(Context context) {
        this(context, null);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        // No default style: a background or scale type comes from the layout or from here.
        super(context, attrs, 0);
        // The background is a plain accent-coloured oval with no shadow or elevation, unlike
        // Material's button, which also draws elevation and a shaped background.
        if (getBackground() == null) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            TypedValue accent = new TypedValue();
            context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true);
            circle.setColor(accent.data);
            setBackground(circle);
        }
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "scaleType") == null) {
            setScaleType(ScaleType.CENTER);
        }
    }

    public void setSupportImageTintList(ColorStateList tint) {
        setImageTintList(tint);
    }

    /** Sets the icon. */
    public static void b(FloatingActionButton button, Drawable icon) {
        button.setImageDrawable(icon);
    }
}
