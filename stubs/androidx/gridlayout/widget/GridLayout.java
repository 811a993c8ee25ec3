// Stand-in for AndroidX GridLayout (not served here): the framework GridLayout.
package androidx.gridlayout.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Reads the android: grid attributes, not the library's app: ones.
 */
public class GridLayout extends android.widget.GridLayout {

    public GridLayout(Context context) {
        super(context);
    }

    public GridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
