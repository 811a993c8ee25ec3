/*
 * Shows one help page by inflating the shared help layout and filling its title, image and text
 * with the HeyListen strings and the apphelp3 drawable.
 */
package app.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import my.app.mixoomy.R;

public class HeyListenHelpFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
    View myview = inflater.inflate(R.layout.help_layout_text_images, container, false);
        // A failure while setting the views is ignored, and the view is returned with whatever was
        // set before it.
        try {
            ((TextView) myview.findViewById(R.id.HelpLayoutTitle)).setText(R.string.HeyListen);
            ((ImageView) myview.findViewById(R.id.HelpLayoutImages)).setImageResource(R.drawable.apphelp3);
            ((TextView) myview.findViewById(R.id.HelpLayoutText)).setText(R.string.HeyListenText);
        } catch (Exception ignored) {}
        return myview;
    }
}
