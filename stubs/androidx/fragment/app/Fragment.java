// Stand-in for AndroidX Fragment (not served here): a page whose view the ViewPager2 stand-in creates in its host activity.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {

    private Activity host;

    /** onCreateView */
    public View u(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /** requireActivity */
    public final Activity G() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return host;
    }

    /** requireContext */
    public final Context j() {
        return G();
    }

    /** Attaches the fragment to its activity and makes its view inside the container. */
    public final View createView(Activity activity, ViewGroup container) {
        host = activity;
        return u(LayoutInflater.from(activity), container);
    }
}
