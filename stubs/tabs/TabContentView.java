// Stand-in for Material TabLayout's tab view (not served here): a tab whose content size sets the indicator.
package tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TabContentView extends LinearLayout {
    public TabContentView(Context context) {
        super(context);
    }

    public TabContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getContentWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    public int getContentHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }
}
