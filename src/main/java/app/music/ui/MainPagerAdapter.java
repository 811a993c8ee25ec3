/*
 * Supplies the six pages of a ViewPager2, creating a new fragment per position: the list selector
 * at 0, then artists, albums, genres, ratings and playlists at 1 to 5.
 */
package app.music.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.screens.AlbumSelectionFragment;
import app.screens.ArtistSelectionFragment;
import app.screens.GenreSelectionFragment;
import app.screens.ListSelectorFragment;
import app.screens.PlaylistSelectionFragment;
import app.screens.RatingSelectionFragment;

public final class MainPagerAdapter extends FragmentStateAdapter {

    @Override
    public int getItemCount() {
        // ViewPager2 calls createFragment only for positions 0 to 5 with this count.
        return 6;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {

        switch (position) {
            // default covers position 0 and any value outside 1 to 5, so an out-of-range position
            // still yields a ListSelectorFragment.
            default:
                return new ListSelectorFragment();

            case 1:
                return new ArtistSelectionFragment();

            case 2:
                return new AlbumSelectionFragment();

            case 3:
                return new GenreSelectionFragment();

            case 4:
                return new RatingSelectionFragment();

            case 5:
                return new PlaylistSelectionFragment();
        }
    }

    public MainPagerAdapter(Object fragmentManager, Object lifecycle) {
        super(fragmentManager, lifecycle);
    }
}
