// Stand-in for AndroidX AccessibilityViewCommand (not served here).
package accessibility;

import android.view.View;

public interface AccessibilityViewCommand {

    /**
     * Takes only the view, unlike AndroidX, whose perform also receives command arguments.
     */
    boolean perform(View view);
}
