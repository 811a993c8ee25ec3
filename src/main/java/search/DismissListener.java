/*
 * Listener for the search field's suggestion popup; on dismissal it only resets the activity's
 * isSearchOpen flag and leaves the typed text and adapter as they are.
 */
package search;

import android.widget.AutoCompleteTextView;

import my.app.mixoomy.MainActivityMusic;

// The search suggestions closed: the search field is no longer open (code 1 is the only one the app uses)
public final class DismissListener implements AutoCompleteTextView.OnDismissListener {

    public final MainActivityMusic activity;

    public DismissListener(int code, MainActivityMusic activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.isSearchOpen = false;
    }
}
