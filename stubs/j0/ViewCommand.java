// Stand-in for AndroidX AccessibilityViewCommand (not served here).
package j0;

import android.view.View;

public interface ViewCommand {
    boolean perform(View view);
}
