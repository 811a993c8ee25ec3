/*
 * Builds the genre screen on the shared selection layout. The header text, icon and action icon
 * are stored on the host MainActivityMusic and coloured from MainApp.musicService, and the
 * two-column grid is published as the service's genresRecyclerView. A second, vertical song list
 * is set up but handed only to the ClickActionListener on the header icon. All of this runs in
 * onCreateView, and the inflated view is returned even when setup stops early.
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

public class GenreSelectionFragment extends Fragment
{
    public static final int DEFAULT_POSITION = 0;

    @Override
    public final View onCreateView (LayoutInflater inflater, ViewGroup container)
    {
        // Inflating with attachToRoot false returns the layout root itself; the fragment manager
        // adds it to the container later.
        View parent = inflater.inflate(R.layout.content_artistalbumgenreselection, container, false);
        // Any exception in this block, such as a ClassCastException when the host is not a
        // MainActivityMusic, ends setup at that step without being rethrown, and the partly
        // configured view is still returned.
        try {
            ((MainActivityMusic)requireActivity()).genresText = parent.findViewById(R.id.ArtistAlbumText);
            ((MainActivityMusic)requireActivity()).genresText.setText(R.string.AllGenres);
            ((MainActivityMusic)requireActivity()).genresText.setTextColor(Color.parseColor(MainApp.musicService.titleColor));
            ((MainActivityMusic)requireActivity()).genresIcon = parent.findViewById(R.id.ArtistAlbumImage1);
            ((MainActivityMusic) requireActivity()).genresActionIcon = parent.findViewById(R.id.ArtistAlbumImage2);
            ((MainActivityMusic)requireActivity()).genresActionIcon.setImageResource(R.drawable.ic_sort_24);
            // Tinting has its own catch so that a failure here does not skip the empty-text, grid
            // and list setup that follows.
            try {
                ((MainActivityMusic)requireActivity()).genresIcon.setImageTintList(MainApp.musicService.titleColorStates);
                ((MainActivityMusic)requireActivity()).genresActionIcon.setImageTintList(MainApp.musicService.titleColorStates);
            } catch (Exception ignored) {}
            ((TextView) parent.findViewById(R.id.NoSongFoundText)).setTextColor(Color.parseColor(MainApp.musicService.textColor));
            ((TextView) parent.findViewById(R.id.NoSongFoundText)).setText(R.string.NoGenresFound);
            // The service field is overwritten on every view creation, so it refers to the grid of
            // the newest view.
            MainApp.musicService.genresRecyclerView = parent.findViewById(R.id.MainGridView);
            MainApp.musicService.genresRecyclerView.setHasFixedSize(true);
            MainApp.musicService.genresRecyclerView.setItemAnimator(new DefaultItemAnimator());
            // The returned context is discarded; the call only throws IllegalStateException when
            // the fragment is not attached, which jumps to the catch.
            requireContext();
            MainApp.musicService.genresRecyclerView.setLayoutManager(new GridLayoutManager(2));
            MainApp.musicService.genresRecyclerView.addItemDecoration(new SpacingDecoration(2));
            // This list is kept only by the click listener on genresIcon below, not by the
            // fragment or the service.
            RecyclerView musicSelection = parent.findViewById(R.id.MusicSelection);
            musicSelection.setHasFixedSize(true);
            musicSelection.setItemAnimator(new DefaultItemAnimator());
            musicSelection.setLayoutManager(new LinearLayoutManager(RecyclerView.VERTICAL));
            ((MainActivityMusic)requireActivity()).genresIcon.setOnClickListener(new ClickActionListener(this, parent, musicSelection, 4));
        } catch (Exception ignored) {}

        return parent;
    }
}
