// Stand-in for AndroidX CoordinatorLayout.LayoutParams (not served here): a child's behaviour.
package coordinator;

import android.view.ViewGroup;

public class ChildLayoutParams extends ViewGroup.MarginLayoutParams {
    public Object behavior;

    public ChildLayoutParams(int width, int height) {
        super(width, height);
    }
}
