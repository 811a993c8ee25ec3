// Stand-in for AndroidX Fragment (not served here): a page whose view the ViewPager2 stand-in creates in its host activity.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {

    private Activity host;

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public final Activity requireActivity() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return host;
    }

    /**
     * When unattached, the message names an activity, where the library's says a context.
     */
    public final Context requireContext() {
        return requireActivity();
    }

    /** Attaches the fragment to its activity and makes its view inside the container. */
    public final View createView(Activity activity, ViewGroup container) {
        host = activity;
        return onCreateView(LayoutInflater.from(activity), container);
    }
}
