/*
 * Handles clicks with behavior chosen by action, casting the target and both arguments to the
 * types listed in the constructor doc; a mismatched pairing throws ClassCastException inside
 * onClick. Action 0 adds or removes one song in the service's selection. Action 1 closes the
 * first-run help and, on the first run, starts a media scan. Action 2 and the default action
 * return the album or genre page from its song list to the full list. Action 3 steps the artist
 * page back one level: from a visible song list to the page list titled with currentPath, and
 * otherwise to all artists.
 */
package app.music.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.internal.ads.ln0;
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller;

import app.ui.MainScreenHelper;

import model.Song;

import my.app.mixoomy.MainActivityMusic;
import my.app.mixoomy.MainApp;
import my.app.mixoomy.R;

import app.screens.AlbumSelectionFragment;
import app.screens.ArtistSelectionFragment;
import app.screens.GenreSelectionFragment;

public final class ClickActionListener implements View.OnClickListener {

    /**
     * Stored untyped; each branch of onClick casts these fields to what its action expects.
     */
    public final Object target;
    public final Object arg1;
    public final Object arg2;
    public final int action;

    /**
     *
     * @param target object the action works on
     * @param arg1 first argument of the action
     * @param arg2 second argument of the action
     * @param action
     *               0, target = PlaylistExpandableAdapter, arg1 = String key, arg2 = Song
     *               1, target = MainScreenHelper, arg1 = LinearLayout, arg2 = ViewPager2
     *               2, target = AlbumSelectionFragment, arg1 = root view, arg2 = RecyclerView musicSelection
     *               3, target = ArtistSelectionFragment, arg1 = RecyclerView musicSelection, arg2 = root view
     *               any other value, target = GenreSelectionFragment, arg1 = root view, arg2 = RecyclerView musicSelection
     */
    public ClickActionListener(@NonNull Object target, @NonNull Object arg1, @NonNull Object arg2,int action) {
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.action = action;
    }


    @Override
    public void onClick(View view) {

        switch(action) {
            case 0:

                PlaylistExpandableAdapter adapter = (PlaylistExpandableAdapter)target;

                String key = (String)arg1;
                Song song = (Song)arg2;

                // The clicked view must be the CheckBox, and its state after the click decides
                // whether to add or remove.
                if (((CheckBox) view).isChecked()) {
                    // Stores a copy made with the Song copy constructor, under the key the caller
                    // chose.
                    MainApp.service.selectedSongs.put(key, new Song(song));
                } else {
                    MainApp.service.selectedSongs.remove(key);
                }

                // Rebinds the whole list so that every checkbox reflects the new selection.
                adapter.notifyDataSetChanged();

                ln0.refreshList(MainApp.service.playingRecyclerView);

                break;

            case 1:

                MainScreenHelper owner = (MainScreenHelper)target;

                LinearLayout helpLayout = (LinearLayout)arg1;
                ViewPager2 viewPager2 = (ViewPager2)arg2;

                // An unset preference counts as a first run, and the options menu's ScanMedia item
                // is then triggered as if the user had chosen it.
                if (MainApp.service.appPreferences.getBoolean("FirstTimeRun", true)) {
                    ((MainActivityMusic)owner.contextRef.get()).optionsMenu.performIdentifierAction(R.id.ScanMedia, 0);
                }

                helpLayout.setVisibility(View.GONE);
                // Jumps to page 0 without animation.
                viewPager2.setCurrentItem(0, false);

                // Clearing the flag means later clicks skip the scan; apply writes it
                // asynchronously.
                MainApp.service.appPreferences.edit().putBoolean("FirstTimeRun", false).apply();

                break;


            case 2:


                AlbumSelectionFragment albumsFragment = (AlbumSelectionFragment)target;

                View rootView = (View)arg1;

                RecyclerView musicSelection = (RecyclerView)arg2;

                // The branch runs only while the icon is not INVISIBLE, and it makes the icon
                // INVISIBLE itself, so a second click does nothing.
                if (((MainActivityMusic) albumsFragment.requireActivity()).albumsIcon.getVisibility() != View.INVISIBLE) {

                    //noinspection ConstantConditions
                    rootView.findViewById(R.id.NoSongFoundText).setVisibility(View.GONE);
                    ((MainActivityMusic) albumsFragment.requireActivity()).albumsText.setText(R.string.AllAlbums);
                    ((RecyclerViewFastScroller) musicSelection.getParent()).setVisibility(View.GONE);
                    // Detaching the adapter drops the hidden list's rows.
                    musicSelection.setAdapter(null);
                    MainApp.service.albumsRecyclerView.setVisibility(View.VISIBLE);
                    ((MainActivityMusic) albumsFragment.requireActivity()).albumsIcon.setVisibility(View.INVISIBLE);
                    ((MainActivityMusic) albumsFragment.requireActivity()).albumsActionIcon.setVisibility(View.INVISIBLE);
                }

                break;

            case 3:

                musicSelection = (RecyclerView)arg1;
                rootView = (View)arg2;

                ArtistSelectionFragment artistsFragment = (ArtistSelectionFragment)target;

                // Nothing happens while the title already reads AllArtists.
                if (!((MainActivityMusic) artistsFragment.requireActivity()).artistsText.getText().toString().equals(
                        artistsFragment.requireActivity().getResources().getString(R.string.AllArtists))) {

                    // A visible fast scroller means the song list is showing, so this step goes
                    // back to the page list.
                    if (((RecyclerViewFastScroller) musicSelection.getParent()).getVisibility() == View.VISIBLE) {

                        //noinspection ConstantConditions
                        rootView.findViewById(R.id.NoSongFoundText).setVisibility(View.GONE);
                        ((MainActivityMusic) artistsFragment.requireActivity()).artistsText.setText(MainApp.service.currentPath);
                        ((RecyclerViewFastScroller) musicSelection.getParent()).setVisibility(View.GONE);
                        musicSelection.setAdapter(null);
                        MainApp.service.artistsPageRecyclerView.setVisibility(View.VISIBLE);

                    } else {
                        ((MainActivityMusic) artistsFragment.requireActivity()).artistsText.setText(R.string.AllArtists);
                        MainApp.service.currentPath = "";
                        // Restores the service's artists adapter, which replaces the AlbumAdapter
                        // that a row click put into this list.
                        MainApp.service.artistsPageRecyclerView.setAdapter(MainApp.service.artistsAdapter);
                        ((MainActivityMusic) artistsFragment.requireActivity()).artistsIcon.setVisibility(View.INVISIBLE);
                    }

                    ((MainActivityMusic) artistsFragment.requireActivity()).artistsActionIcon.setVisibility(View.INVISIBLE);

                }

                break;

            // Every action other than 0 to 3 is treated as the genre page, mirroring action 2.
            default:

                GenreSelectionFragment genresFragment = (GenreSelectionFragment)target;

                rootView = (View)arg1;
                musicSelection = (RecyclerView)arg2;

                // Like action 2, this branch runs only while the icon is shown and then hides the
                // icon, so repeated clicks have no effect.
                if (((MainActivityMusic) genresFragment.requireActivity()).genresIcon.getVisibility() != View.INVISIBLE) {

                    rootView.findViewById(R.id.NoSongFoundText).setVisibility(View.GONE);
                    ((MainActivityMusic) genresFragment.requireActivity()).genresText.setText(R.string.AllGenres);
                    ((RecyclerViewFastScroller) musicSelection.getParent()).setVisibility(View.GONE);
                    musicSelection.setAdapter(null);
                    MainApp.service.genresRecyclerView.setVisibility(View.VISIBLE);
                    ((MainActivityMusic) genresFragment.requireActivity()).genresIcon.setVisibility(View.INVISIBLE);
                    ((MainActivityMusic) genresFragment.requireActivity()).genresActionIcon.setVisibility(View.INVISIBLE);
                }

                break;
        }

    }
}
