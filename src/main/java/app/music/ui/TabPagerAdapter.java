/*
 * Supplies the nine help pages of a ViewPager2, creating a new fragment per position, from
 * WelcomeHelpFragment at 0 to ThanksHelpFragment at 8, in the order of the cases below.
 */
package app.music.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.screens.CustomizeHelpFragment;
import app.screens.DoItHelpFragment;
import app.screens.EditHelpFragment;
import app.screens.HeyListenHelpFragment;
import app.screens.ScanSearchHelpFragment;
import app.screens.SelectiveHelpFragment;
import app.screens.SupportHelpFragment;
import app.screens.ThanksHelpFragment;
import app.screens.WelcomeHelpFragment;

public final class TabPagerAdapter extends FragmentStateAdapter {

    @Override
    public int getItemCount() {
        // ViewPager2 calls createFragment only for positions 0 to 8 with this count.
        return 9;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {

        // Adding a page means adding a case here and raising the count in getItemCount() to match.
        switch (position) {
            // default covers position 0 and anything outside 1 to 8, so no position returns null
            // and an unexpected index shows the welcome page.
            default:
                return new WelcomeHelpFragment();

            case 1:
                return new ScanSearchHelpFragment();

            case 2:
                return new HeyListenHelpFragment();

            case 3:
                return new EditHelpFragment();

            case 4:
                return new SelectiveHelpFragment();

            case 5:
                return new CustomizeHelpFragment();

            case 6:
                return new DoItHelpFragment();

            case 7:
                return new SupportHelpFragment();

            case 8:
                return new ThanksHelpFragment();
        }
    }

    public TabPagerAdapter(Object fragmentManager, Object lifecycle) {
        super(fragmentManager, lifecycle);
    }
}
