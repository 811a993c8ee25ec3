/*
 * Builds the song list screen from the list selector layout. It gives the header text, sort icon
 * and empty-list text to the hosting MainActivityMusic, and stores the fast-scroll view and the
 * song list on MainApp.shared. The header starts as the all-songs label followed by the Zero
 * string in parentheses.
 */
package app.screens;

import model.Song;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

import app.anim.DefaultItemAnimator;

import app.listeners.ExpandClickListener;

import my.app.mixoomy.MainActivityMusic;
import my.app.mixoomy.MainApp;
import my.app.mixoomy.R;

public class ListSelectorFragment extends Fragment {
    public final static int DEFAULT_POSITION=0;
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View myview = inflater.inflate(R.layout.content_listselector, container, false);
        // Any exception, including a failed activity cast or color parse, ends the setup early,
        // and the partly configured view is still returned. The header is formatted as "%s (%s)",
        // so strings L and Z give "L (Z)".
        try {
        ((MainActivityMusic) requireActivity()).songsHeaderText = myview.findViewById(R.id.ArtistAlbumText);
        ((MainActivityMusic) requireActivity()).songsHeaderText.setText(String.format(Locale.ENGLISH, "%s (%s)", requireActivity().getResources().getString(R.string.MusicAllSongs), requireActivity().getResources().getString(R.string.Zero)));
        ((MainActivityMusic) requireActivity()).songsHeaderText.setTextColor(Color.parseColor(MainApp.shared.titleColor));
        ((MainActivityMusic) requireActivity()).songsSortImage = myview.findViewById(R.id.ArtistAlbumImage2);
        ((MainActivityMusic) requireActivity()).songsSortImage.setImageResource(R.drawable.ic_sort_24);
        // Caught on its own so that a tint failure does not skip the setup that follows.
        try {
            ((MainActivityMusic) requireActivity()).songsSortImage.setImageTintList(MainApp.shared.titleColorStates);
        } catch (Exception ignored) {}
        ((MainActivityMusic) requireActivity()).noSongsText = myview.findViewById(R.id.NoSongFoundText);
        ((MainActivityMusic) requireActivity()).noSongsText.setTextColor(Color.parseColor(MainApp.shared.textColor));
        MainApp.shared.fastScrollView = myview.findViewById(R.id.FastScrollMusicSelection);
        // The fast-scroll view starts hidden.
        MainApp.shared.fastScrollView.setVisibility(View.GONE);
        MainApp.shared.songsRecyclerView = myview.findViewById(R.id.ItemListSelection);
        MainApp.shared.songsRecyclerView.setHasFixedSize(true);
        MainApp.shared.songsRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // requireContext throws IllegalStateException if the fragment has no context, which ends
        // the setup before the list gets its layout manager.
        requireContext();
        // The songs are shown in a vertical list. The sort icon's click listener receives the
        // value 8 and this fragment.
        MainApp.shared.songsRecyclerView.setLayoutManager(new LinearLayoutManager(RecyclerView.VERTICAL));
        ((MainActivityMusic) requireActivity()).songsSortImage.setOnClickListener(new ExpandClickListener(8, this));
        } catch (Exception ignored) {}
        return myview;
    }
}
