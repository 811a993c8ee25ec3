/*
 * Builds the artists screen from the shared artist, album and genre selection layout. It gives the
 * header text and both header icons to the hosting MainActivityMusic and keeps the artist grid in
 * MainApp.shared.artistsPageRecyclerView. The colors come from MainApp.shared, and a sort drawable
 * is placed on the second header icon.
 */
package app.screens;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.anim.DefaultItemAnimator;

import app.music.ui.ClickActionListener;

import app.ui.SpacingDecoration;

import my.app.mixoomy.MainActivityMusic;
import my.app.mixoomy.MainApp;
import my.app.mixoomy.R;

public class ArtistSelectionFragment extends Fragment {
    public final static int DEFAULT_POSITION=0;
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View myview = inflater.inflate(R.layout.content_artistalbumgenreselection, container, false);
        try {
        ((MainActivityMusic) requireActivity()).artistsText = myview.findViewById(R.id.ArtistAlbumText);
        ((MainActivityMusic) requireActivity()).artistsText.setText(R.string.AllArtists);
        ((MainActivityMusic) requireActivity()).artistsText.setTextColor(Color.parseColor(MainApp.shared.titleColor));
        ((MainActivityMusic) requireActivity()).artistsIcon = myview.findViewById(R.id.ArtistAlbumImage1);
        ((MainActivityMusic) requireActivity()).artistsActionIcon = myview.findViewById(R.id.ArtistAlbumImage2);
        ((MainActivityMusic) requireActivity()).artistsActionIcon.setImageResource(R.drawable.ic_sort_24);
        // Caught separately so that a failure while tinting does not skip the list setup that
        // follows.
        try {
            ((MainActivityMusic) requireActivity()).artistsIcon.setImageTintList(MainApp.shared.titleColorStates);
            ((MainActivityMusic) requireActivity()).artistsActionIcon.setImageTintList(MainApp.shared.titleColorStates);
        } catch (Exception ignored) {}
        ((TextView) myview.findViewById(R.id.NoSongFoundText)).setTextColor(Color.parseColor(MainApp.shared.textColor));
        ((TextView) myview.findViewById(R.id.NoSongFoundText)).setText(R.string.NoArtistsFound);
        MainApp.shared.artistsPageRecyclerView = myview.findViewById(R.id.MainGridView);
        MainApp.shared.artistsPageRecyclerView.setHasFixedSize(true);
        MainApp.shared.artistsPageRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // requireContext throws IllegalStateException if no context is attached, and that ends the
        // setup before the grid is configured.
        requireContext();
        // Three grid columns, matching the three-column spacing decoration below.
        MainApp.shared.artistsPageRecyclerView.setLayoutManager(new GridLayoutManager(3));
        // Caches up to 20 off-screen item views for reuse.
        MainApp.shared.artistsPageRecyclerView.setItemViewCacheSize(20);
        MainApp.shared.artistsPageRecyclerView.setNestedScrollingEnabled(false);
        MainApp.shared.artistsPageRecyclerView.addItemDecoration(new SpacingDecoration(3));
        // A vertical list from the same layout. The artist icon's listener receives this fragment,
        // this list, the root view and the value 3, in that order.
        RecyclerView musicSelection = myview.findViewById(R.id.MusicSelection);
        musicSelection.setHasFixedSize(true);
        musicSelection.setItemAnimator(new DefaultItemAnimator());
        musicSelection.setLayoutManager(new LinearLayoutManager(RecyclerView.VERTICAL));
        ((MainActivityMusic) requireActivity()).artistsIcon.setOnClickListener(new ClickActionListener(this, musicSelection, myview, 3));
        } catch (Exception ignored) {}
        return myview;
    }
}
