package app.music.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import dialogs.DialogCancelListener;

import app.work.AppDialog;

import model.Song;

import app.ui.MainScreenHelper;

import app.screens.PlaylistCreateListener;
import app.screens.PlaylistSelectionFragment;

import com.google.android.gms.internal.ads.ln0;
import com.google.android.gms.internal.ads.rm0;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import my.app.mixoomy.MainApp;
import my.app.mixoomy.MusicPlayerService;
import my.app.mixoomy.R;

//Playlist dialog click listener
public final class PlaylistDialogClickListener implements View.OnClickListener
{
    //Mode flag
    public final int mode;
    /**
     * The four fields change type with mode and are cast in onClick, so the arguments must match
     * the mode or a ClassCastException follows. Mode 0 takes PlaylistAddClickListener, Spinner,
     * EditText and AppDialog. Mode 1 takes MainScreenHelper, TextView, ViewPager2 and TextView.
     */
    public final Object owner;
    public final Object target;
    public final KeyEvent.Callback dialog;
    public final View input;

    //Click constructor
    public PlaylistDialogClickListener(Object owner, View target, View input, KeyEvent.Callback dialog, int mode)
    {
        //Sets mode
        this.mode = mode;
        this.owner = owner;
        this.target = target;
        this.input = input;
        this.dialog = dialog;
    }

    //Click constructor
    public PlaylistDialogClickListener(PlaylistSelectionFragment fragment, EditText nameInput, Context context, AppDialog dialog)
    {
        //Sets mode
        mode = 2;
        // This constructor always uses mode 2: the fragment, the name field, a context and the
        // dialog.
        owner = fragment;
        input = nameInput;
        target = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        switch (mode)
        {
            // Spinner positions: 0 adds nothing, 1 creates a new playlist from the typed name, and
            // 2 or above names an existing playlist by its item text.
            case 0:
                //Gets objects
                PlaylistAddClickListener addListener = (PlaylistAddClickListener) owner;
                Spinner playlistSpinner = (Spinner) target;
                EditText nameInput = (EditText) input;
                AppDialog addDialog = (AppDialog) dialog;

                //Creates temporary playlist object
                List<Song> playlist;
                //Creates temporary song object
                Song songCopy;

                //If it's not first item (do nothing)
                if (playlistSpinner.getSelectedItemPosition() != 0)
                {
                    //If playlist is a new playlist
                    if (playlistSpinner.getSelectedItemPosition() == 1)
                    {
                        //If no name is given or the playlist name already exists
                        if (nameInput.getText().toString().equals("") || MainApp.service.playlistDictionary.containsKey(nameInput.getText().toString()))
                        {
                            //If name is empty
                            if (nameInput.getText().toString().equals(""))
                            {
                                //Displays error message
                                Toast.makeText((Context) addListener.holder.adapter.activityRef.get(), R.string.PlaylistEmptyError,
                                        Toast.LENGTH_SHORT).show();
                            }
                            //If playlist name already exists
                            else if (MainApp.service.playlistDictionary.containsKey(nameInput.getText().toString()))
                            {
                                //Displays error message
                                Toast.makeText((Context) addListener.holder.adapter.activityRef.get(), R.string.PlaylistAlreadyExists,
                                        Toast.LENGTH_SHORT).show();
                            }
                        }
                        //If playlist name is one of the default playlist names
                        else if (nameInput.getText().toString().equalsIgnoreCase("FAVORITES") ||
                                nameInput.getText().toString().equalsIgnoreCase("FAVORIS") ||
                                nameInput.getText().toString().equalsIgnoreCase("PREFERITI") ||
                                nameInput.getText().toString().equalsIgnoreCase("FAVORITOS") ||
                                nameInput.getText().toString().equalsIgnoreCase("50 MOST PLAYED") ||
                                nameInput.getText().toString().equalsIgnoreCase("50 LES PLUS JOUÉS") ||
                                nameInput.getText().toString().equalsIgnoreCase("50 PIÙ GIOCATI") ||
                                nameInput.getText().toString().equalsIgnoreCase("50 MÁS REPRODUCIDOS"))
                        {
                            //Does not allow to create it
                            Toast.makeText((Context) addListener.holder.adapter.activityRef.get(), R.string.InvalidPlaylistName, Toast.LENGTH_SHORT)
                                    .show();
                        }
                        //If playlist name is allowed
                        else
                        {
                            //Creates new playlist with name
                            MainApp.service.playlistDictionary.put(nameInput.getText().toString(), Collections
                                    .synchronizedList(new SingleSongList(addListener)));
                            // This follows the put, so everything below runs only once the new
                            // name is in the dictionary.
                            ln0.refreshList(MainApp.service.playlistsPageRecyclerView);
                            //If adapter exists
                            if (((RecyclerView) ((RelativeLayout) MainApp.service.playlistsPageRecyclerView.getParent())
                                    .findViewById(R.id.MusicSelection)).getAdapter() != null)
                            {
                                //Synchronizes on adapter
                                synchronized (((RecyclerView) ((RelativeLayout) MainApp.service.playlistsPageRecyclerView.getParent())
                                        .findViewById(R.id.MusicSelection)).getAdapter())
                                {
                                    //Notifies adapter that playlist list has been changed
                                    ((RecyclerView) ((RelativeLayout) MainApp.service.playlistsPageRecyclerView.getParent())
                                            .findViewById(R.id.MusicSelection)).getAdapter().notifyDataSetChanged();
                                }
                            }
                            //Displays message showing success
                            Toast.makeText((Context) addListener.holder.adapter.activityRef.get(), R.string.SongAddedToNewPlaylist,
                                    Toast.LENGTH_SHORT).show();
                            //Dismisses dialog
                            addDialog.dismiss();
                        }
                    }
                    //If playlist is an existing playlist
                    else if (playlistSpinner.getSelectedItemPosition() > 1)
                    {
                        //Creates flag
                        boolean alreadyInPlaylist = false;
                        //Gets playlist by name
                        playlist = (List<Song>) MainApp.service.playlistDictionary.get(playlistSpinner.getSelectedItem().toString());
                        //Playlist must exist
                        Objects.requireNonNull(playlist);
                        //For each song in playlist object
                        for (Song song : playlist)
                        {
                            //If path matches path of current song
                            if (song.path.equals(addListener.holder.song.path))
                            {
                                //Displays message showing that song exists in playlist
                                Toast.makeText((Context) addListener.holder.adapter.activityRef.get(), R.string.SongExistsInPlaylist,
                                        Toast.LENGTH_SHORT).show();
                                //Breaks loop
                                alreadyInPlaylist = true;
                                // Songs are matched by path only. A match skips the add but still
                                // dismisses the dialog, as a successful add does. A new playlist
                                // closes the dialog only on success, and position 0 never closes
                                // it.
                                break;
                            }
                        }
                        //If song is not in playlist
                        if (!alreadyInPlaylist)
                        {
                            //Gets playlist by name
                            playlist = (List<Song>) MainApp.service.playlistDictionary.get(playlistSpinner.getSelectedItem().toString());
                            //Playlist must exist
                            Objects.requireNonNull(playlist);
                            //Creates new song object with current song's information
                            songCopy = new Song(addListener.holder.song);
                            //Adds song to playlist
                            playlist.add(songCopy);
                            //Sorts songs in list
                            MusicPlayerService.sortSongsByOrder(playlist, false);
                            //Notifies adapter that playlist list has been changed
                            MainApp.service.playlistAdapter.notifyDataSetChanged();
                            //If adapter exists
                            if (((RecyclerView) ((RelativeLayout) MainApp.service.playlistsPageRecyclerView.getParent())
                                    .findViewById(R.id.MusicSelection)).getAdapter() != null)
                            {
                                //Synchronizes on adapter
                                synchronized (((RecyclerView) ((RelativeLayout) MainApp.service.playlistsPageRecyclerView.getParent())
                                        .findViewById(R.id.MusicSelection)).getAdapter())
                                {
                                    //Notifies adapter that playlist list has been changed
                                    ((RecyclerView) ((RelativeLayout) MainApp.service.playlistsPageRecyclerView.getParent())
                                            .findViewById(R.id.MusicSelection)).getAdapter().notifyDataSetChanged();
                                }
                            }
                            //Displays message showing that song has been added to existing playlist
                            Toast.makeText((Context) addListener.holder.adapter.activityRef.get(), R.string.SongAddedToExistingPlaylist,
                                    Toast.LENGTH_SHORT).show();
                        }
                        //Dismisses dialog
                        addDialog.dismiss();
                    }
                }
                //If it's the first item
                else
                {
                    //Displays Error Message showing that song is not added to the playlist
                    Toast.makeText((Context) addListener.holder.adapter.activityRef.get(), R.string.SongNotAddedToPlaylist, Toast.LENGTH_SHORT).show();
                }
                break;
            // Mode 1 advances the pager one page while the button text equals the Next string;
            // otherwise it clicks the view held in dialog.
            case 1:
                //Gets objects
                MainScreenHelper mainHelper = (MainScreenHelper) owner;
                TextView text = (TextView) target;
                ViewPager2 pager = (ViewPager2) input;
                View view = (TextView) dialog;

                //If text matches next
                if (text.getText().equals(((Context) mainHelper.contextRef.get()).getString(R.string.Next)))
                {
                    //Moves to next page
                    pager.setCurrentItem(pager.getCurrentItem() + 1, true);
                }
                //If showing last page
                else
                {
                    //Clicks the other view
                    view.callOnClick();
                }
                break;
            // Mode 2 checks in order: a non-empty name, at least one selected song, not a built-in
            // name, then whether the name already exists. An existing name opens an overwrite
            // prompt and leaves this dialog open. The prompt's OK button passes the same field,
            // context and dialog to PlaylistCreateListener.
            case 2:
                //Click listener for playlist create button
                PlaylistSelectionFragment fragment = (PlaylistSelectionFragment) owner;
                EditText nameField = (EditText) input;
                Context context = (Context) target;
                AppDialog createDialog = (AppDialog) dialog;

                //If text is not empty
                if (nameField.getText().toString().length() > 0)
                {
                    //If there are selected songs
                    if (MainApp.service.selectedSongs.size() > 0)
                    {
                        //If the playlist name is valid
                        if (!nameField.getText().toString().equalsIgnoreCase("FAVORITES") &&
                                !nameField.getText().toString().equalsIgnoreCase("FAVORIS") &&
                                !nameField.getText().toString().equalsIgnoreCase("PREFERITI") &&
                                !nameField.getText().toString().equalsIgnoreCase("FAVORITOS") &&
                                !nameField.getText().toString().equalsIgnoreCase("50 MOST PLAYED") &&
                                !nameField.getText().toString().equalsIgnoreCase("50 LES PLUS JOUÉS") &&
                                !nameField.getText().toString().equalsIgnoreCase("50 PIÙ GIOCATI") &&
                                !nameField.getText().toString().equalsIgnoreCase("50 MÁS REPRODUCIDOS"))
                        {
                            //If playlist already exists
                            if (MainApp.service.playlistDictionary.get(nameField.getText().toString()) != null)
                            {
                                //Creates layout inflater
                                LayoutInflater inflater = LayoutInflater.from(context);
                                //Creates view for inflater
                                View dialogLayout = inflater.inflate(R.layout.generic_dialog, null);

                                //Gets references for text views
                                TextView title = dialogLayout.findViewById(R.id.DialogTitleTextView);
                                TextView message = dialogLayout.findViewById(R.id.DialogTextView);

                                //Sets titles and messages
                                title.setText(context.getString(R.string.Overwrite));
                                message.setText(context.getString(R.string.OverwriteText));

                                //Sets colors
                                title.setTextColor(Color.parseColor(MainApp.service.titleColor));
                                // Color.parseColor throws IllegalArgumentException if a stored
                                // color string is not a valid color.
                                message.setTextColor(Color.parseColor(MainApp.service.textColor));

                                //Creates builder with context
                                rm0 builder = new rm0(context);
                                //Sets the inflated view
                                builder.s(dialogLayout);

                                //Creates overwrite button
                                builder.r(R.string.OK, new PlaylistCreateListener(fragment, nameField, context, createDialog));

                                //Sets cancel button
                                builder.q(R.string.Cancel, new DialogCancelListener(20));
                                builder.p();
                                //Creates and shows dialog
                                builder.m().show();
                            }
                            //If playlist does not exist
                            else
                            {
                                //Creates playlist with name
                                PlaylistSelectionFragment.createPlaylist(context, nameField.getText().toString());
                                //Dismisses dialog
                                createDialog.dismiss();
                            }
                        }
                        //If playlist name is one of the default playlist names
                        else
                        {
                            //Displays message indicating playlist name invalid
                            Toast.makeText(context, R.string.InvalidPlaylistName, Toast.LENGTH_SHORT).show();
                        }
                    }
                    //If there are no selected songs
                    else
                    {
                        //Displays message showing that song isn't selected
                        Toast.makeText(context, R.string.SelectOneSong, Toast.LENGTH_SHORT).show();
                    }
                }
                //If text is empty
                else
                {
                    //Displays message showing that name is empty
                    Toast.makeText(context, R.string.PlaylistEmptyError, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
