/*
 * Moves the highlight background from the previously selected tab label to the label of the page
 * now shown in the main pager. The page position indexes six labels in tab order, so the pager's
 * pages and these labels must stay aligned.
 */
package androidx.viewpager2.adapter;

import android.widget.TextView;

import java.lang.ref.WeakReference;

import app.util.PlaybackUiHelper;
import my.app.mixoomy.MainActivityMusic;
import my.app.mixoomy.R;

// Code 2: page callback of the main pager. The tab label of the shown page gets the highlight.
public final class TabHighlightCallback extends androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback {

    public final int code;
    public final PlaybackUiHelper helper;

    public TabHighlightCallback(int code, PlaybackUiHelper helper) {
        this.code = code;
        this.helper = helper;
    }

    @Override
    public void onPageSelected(int position) {
        try {
            // helper.target must hold a WeakReference to the main activity; a cleared reference
            // throws here and is caught below.
            MainActivityMusic activity = (MainActivityMusic) ((WeakReference<?>) helper.target).get();
            TextView[] tabs = {activity.allSongsText, activity.artistText, activity.albumText,
                    activity.genreText, activity.ratingText, activity.playlistText};
            // The old label is cleared before the lookup, so a position past the six labels leaves
            // no tab highlighted.
            activity.selectedTabText.setBackground(null);
            activity.selectedTabText = tabs[position];
            activity.selectedTabText.setBackgroundResource(R.drawable.round_corner_notifbuttons6);
        } catch (Exception ignored) {
            // Activity gone
        }
    }
}
