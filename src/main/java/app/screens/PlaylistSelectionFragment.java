/*
 * Drives the playlist screen through three entry points that share state only through
 * MainApp.musicService. onCreateView wires the shared selection layout into the host activity and
 * the service, and hooks the header icon to ActionClickListener and the add icon to
 * ExpandClickListener. showCreatePlaylistDialog resets selectedSongs and builds the new-playlist
 * dialog, whose positive button gets a PlaylistDialogClickListener. createPlaylist turns whatever
 * selectedSongs holds at that moment into a named entry of playlistDictionary, then starts a fresh
 * selection. Songs picked between opening the dialog and creating the playlist are therefore the
 * ones that end up in it.
 */
package app.screens;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.rm0;

import app.anim.DefaultItemAnimator;

import app.listeners.ExpandClickListener;

import app.music.ui.ActionClickListener;
import app.music.ui.AlphanumericInputFilter;
import app.music.ui.DialogDismissListener;
import app.music.ui.PlaylistDialogClickListener;
import app.music.ui.PlaylistExpandableAdapter;

import dialogs.DialogCancelListener;

import app.work.AppDialog;

import model.Song;

import app.ui.SpacingDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentSkipListMap;

import my.app.mixoomy.MainActivityMusic;
import my.app.mixoomy.MainApp;
import my.app.mixoomy.MusicPlayerService;
import my.app.mixoomy.R;

public class PlaylistSelectionFragment extends Fragment
{
    public static final int DEFAULT_POSITION = 0;

    /**
     * put replaces any playlist already stored under the same name, so a duplicate name loses its
     * earlier songs, and an empty name is stored as is. Each selected Song object is then added by
     * reference, not copied.
     */
    public static void createPlaylist(Context context, String playlistName) {
        MainApp.musicService.playlistDictionary.put(playlistName, Collections.synchronizedList(new ArrayList<>()));

        // With no selected songs the loop does nothing, and an empty playlist is still sorted,
        // shown and announced by the toast.
        for (Song song : MainApp.musicService.selectedSongs.values()) {
            Objects.requireNonNull(MainApp.musicService.playlistDictionary.get(playlistName)).add(song);
        }

        // Sorting runs before notifyDataSetChanged so that the adapter redraws with the final
        // order.
        MusicPlayerService.sortSongsByOrder(Objects.requireNonNull(MainApp.musicService.playlistDictionary.get(playlistName)), false);
        MainApp.musicService.playlistAdapter.notifyDataSetChanged();
        Toast.makeText(context, R.string.SongsAddedToPlaylist, Toast.LENGTH_SHORT).show();
        // A new map is assigned instead of clearing the old one. The next selection starts empty,
        // while any code still holding the previous map keeps its entries.
        MainApp.musicService.selectedSongs = new ConcurrentSkipListMap<>();
    }

    public final void showCreatePlaylistDialog(Context context) {
        final View createNewPlaylistView = LayoutInflater.from(context)
                .inflate(R.layout.playlist_add_songs, null);

        final EditText playlistName = createNewPlaylistView.findViewById(R.id.NewPlaylistName);
        ExpandableListView playlistExpandableSelection = createNewPlaylistView.findViewById(R.id.PlaylistExpandableSelection);

        playlistName.setTextColor(MainApp.musicService.textColorStates);

        // requireNonNull makes a null context fail here with NullPointerException, before the
        // selection is reset.
        InputMethodManager inputMethodManager = (InputMethodManager) Objects.requireNonNull(context).getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(playlistName.getWindowToken(), 0);

        playlistName.setFilters(new InputFilter[] { new AlphanumericInputFilter(2) });
        // Resetting the selection when the dialog opens keeps songs chosen earlier out of the new
        // playlist.
        MainApp.musicService.selectedSongs = new ConcurrentSkipListMap<>();

        // Copies, so the sort numbers their position and not that of the library's songs
        List<Song> allSongsList = new ArrayList<>();
        for (Song song : MainApp.musicService.allSongsList) allSongsList.add(new Song(song));
        MusicPlayerService.sortSongsByOrder(allSongsList, false);

        PlaylistExpandableAdapter playlistExpandableAdapter = new PlaylistExpandableAdapter(context);
        playlistExpandableSelection.setAdapter(playlistExpandableAdapter);
        // A null group indicator removes the default expand arrow from every group row.
        playlistExpandableSelection.setGroupIndicator(null);

        rm0 createPlaylistAlertDialogBuilder = new rm0(context);

        createPlaylistAlertDialogBuilder.s(createNewPlaylistView);
        createPlaylistAlertDialogBuilder.p();

        createPlaylistAlertDialogBuilder.r(R.string.OK, new DialogCancelListener(18));
        createPlaylistAlertDialogBuilder.q(R.string.Cancel, new DialogCancelListener(19));

        AppDialog createPlaylistAlertDialog = createPlaylistAlertDialogBuilder.m();
        createPlaylistAlertDialog.show();

        // The positive button receives the name field and the dialog, so the name is read when the
        // button is pressed, not when the dialog opens.
        createPlaylistAlertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new PlaylistDialogClickListener(this, playlistName, context, createPlaylistAlertDialog));
        createPlaylistAlertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new DialogDismissListener(createPlaylistAlertDialog, 1));
    }

    /**
     * Uses the same layout as the genre screen. Its grid and list are stored in the service's
     * playlistsPageRecyclerView and playlistSongsRecyclerView, overwriting earlier references.
     */
    @Override
    public final View onCreateView (LayoutInflater inflater, ViewGroup container)
    {
        View parent = inflater.inflate(R.layout.content_artistalbumgenreselection, container, false);
        // An exception anywhere in this block stops the remaining setup silently, and the view is
        // still returned.
        try {
            ((MainActivityMusic)requireActivity()).playlistsText = parent.findViewById(R.id.ArtistAlbumText);
            ((MainActivityMusic)requireActivity()).playlistsText.setText(R.string.AllPlaylists);
            ((MainActivityMusic)requireActivity()).playlistsText.setTextColor(Color.parseColor(MainApp.musicService.titleColor));
            ((MainActivityMusic)requireActivity()).playlistsIcon = parent.findViewById(R.id.ArtistAlbumImage1);
            ((MainActivityMusic) requireActivity()).playlistsActionIcon = parent.findViewById(R.id.ArtistAlbumImage2);
            ((MainActivityMusic)requireActivity()).playlistsActionIcon.setImageResource(R.drawable.ic_playlist_add_24);
            // Kept in its own catch so that a tinting failure does not skip the empty-text and
            // list setup after it.
            try {
                ((MainActivityMusic)requireActivity()).playlistsIcon.setImageTintList(MainApp.musicService.titleColorStates);
                ((MainActivityMusic)requireActivity()).playlistsActionIcon.setImageTintList(MainApp.musicService.titleColorStates);
            } catch (Exception ignored) {}
            ((MainActivityMusic)requireActivity()).playlistsEmptyText = parent.findViewById(R.id.NoSongFoundText);
            ((MainActivityMusic)requireActivity()).playlistsEmptyText.setTextColor(Color.parseColor(MainApp.musicService.textColor));
            ((MainActivityMusic)requireActivity()).playlistsEmptyText.setText(R.string.NoRatingsFound);
            // Both lists go into service fields. On the genre screen, by contrast, the song list
            // stays with its click listener.
            MainApp.musicService.playlistsPageRecyclerView = parent.findViewById(R.id.MainGridView);
            MainApp.musicService.playlistsPageRecyclerView.setHasFixedSize(true);
            MainApp.musicService.playlistsPageRecyclerView.setItemAnimator(new DefaultItemAnimator());
            // Only checks attachment; the context is not kept, and an unattached fragment throws
            // into the catch.
            requireContext();
            MainApp.musicService.playlistsPageRecyclerView.setLayoutManager(new GridLayoutManager(2));
            MainApp.musicService.playlistsPageRecyclerView.addItemDecoration(new SpacingDecoration(2));
            MainApp.musicService.playlistSongsRecyclerView = parent.findViewById(R.id.MusicSelection);
            MainApp.musicService.playlistSongsRecyclerView.setHasFixedSize(true);
            MainApp.musicService.playlistSongsRecyclerView.setItemAnimator(new DefaultItemAnimator());
            requireContext();
            MainApp.musicService.playlistSongsRecyclerView.setLayoutManager(new LinearLayoutManager(RecyclerView.VERTICAL));
            ((MainActivityMusic)requireActivity()).playlistsIcon.setOnClickListener(new ActionClickListener(this, 2, parent));
            ((MainActivityMusic)requireActivity()).playlistsActionIcon.setOnClickListener(new ExpandClickListener(9, this));
        } catch (Exception ignored) {}

        return parent;
    }
}
