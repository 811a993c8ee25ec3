/*
 * Configures the rating screen in onCreateView. The title, header icon, action icon and empty-text
 * view are stored on the host MainActivityMusic and coloured from the service's title and text
 * colours. The grid gets two columns and the song list is vertical. The header icon then gets an
 * ActionClickListener built with this fragment, the code 3 and the inflated view, where the
 * playlist screen passes 2.
 */
package app.screens;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.anim.DefaultItemAnimator;

import app.ui.SpacingDecoration;

import app.music.ui.ActionClickListener;

import my.app.mixoomy.MainActivityMusic;
import my.app.mixoomy.MainApp;
import my.app.mixoomy.R;

/**
 * Rating screen on the shared selection layout. Its grid and list overwrite the service's
 * ratingsPageRecyclerView and ratingSongsRecyclerView each time the view is created.
 */
public class RatingSelectionFragment extends Fragment
{
    public static final int DEFAULT_POSITION = 0;

    @Override
    public final View onCreateView (LayoutInflater inflater, ViewGroup container)
    {
        // Inflating with attachToRoot false returns the layout root itself; the fragment manager
        // attaches it to the container later.
        View parent = inflater.inflate(R.layout.content_artistalbumgenreselection, container, false);
        // Exceptions in this block end setup at the failing step without being rethrown. A
        // ClassCastException when the host is not a MainActivityMusic lands here too.
        try {
            ((MainActivityMusic)requireActivity()).ratingsText = parent.findViewById(R.id.ArtistAlbumText);
            ((MainActivityMusic)requireActivity()).ratingsText.setText(R.string.AllRatings);
            ((MainActivityMusic)requireActivity()).ratingsText.setTextColor(Color.parseColor(MainApp.musicService.titleColor));
            ((MainActivityMusic)requireActivity()).ratingsIcon = parent.findViewById(R.id.ArtistAlbumImage1);
            ((MainActivityMusic) requireActivity()).ratingsActionIcon = parent.findViewById(R.id.ArtistAlbumImage2);
            ((MainActivityMusic)requireActivity()).ratingsActionIcon.setImageResource(R.drawable.ic_sort_24);
            // A separate catch, so that a tinting failure still lets the empty-text and list setup
            // below run.
            try {
                ((MainActivityMusic)requireActivity()).ratingsIcon.setImageTintList(MainApp.musicService.titleColorStates);
                ((MainActivityMusic)requireActivity()).ratingsActionIcon.setImageTintList(MainApp.musicService.titleColorStates);
            } catch (Exception ignored) {}
            ((MainActivityMusic)requireActivity()).ratingsEmptyText = parent.findViewById(R.id.NoSongFoundText);
            ((MainActivityMusic)requireActivity()).ratingsEmptyText.setTextColor(Color.parseColor(MainApp.musicService.textColor));
            ((MainActivityMusic)requireActivity()).ratingsEmptyText.setText(R.string.NoRatingsFound);
            MainApp.musicService.ratingsPageRecyclerView = parent.findViewById(R.id.MainGridView);
            MainApp.musicService.ratingsPageRecyclerView.setHasFixedSize(true);
            MainApp.musicService.ratingsPageRecyclerView.setItemAnimator(new DefaultItemAnimator());
            // The context is discarded; the call only throws IllegalStateException when the
            // fragment is detached, which falls into the outer catch.
            requireContext();
            MainApp.musicService.ratingsPageRecyclerView.setLayoutManager(new GridLayoutManager(2));
            MainApp.musicService.ratingsPageRecyclerView.addItemDecoration(new SpacingDecoration(2));
            MainApp.musicService.ratingSongsRecyclerView = parent.findViewById(R.id.MusicSelection);
            MainApp.musicService.ratingSongsRecyclerView.setHasFixedSize(true);
            MainApp.musicService.ratingSongsRecyclerView.setItemAnimator(new DefaultItemAnimator());
            // Unlike the grid, the song list gets no spacing decoration, only a vertical linear
            // layout.
            MainApp.musicService.ratingSongsRecyclerView.setLayoutManager(new LinearLayoutManager(RecyclerView.VERTICAL));
            ((MainActivityMusic)requireActivity()).ratingsIcon.setOnClickListener(new ActionClickListener(this, 3, parent));
        } catch (Exception ignored) {}

        return parent;
    }
}
