// Stand-in for the fast scroller's handle touch listener (not served here): leaves touches to the views.
package androidx.appcompat.widget;

import android.view.MotionEvent;
import android.view.View;

public final class n2_2 implements View.OnTouchListener {

    public n2_2(int role, Object owner) {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
