/*
 * Implements one row of the mode-0 list. refresh(true) resolves the row's key from the adapter's
 * map, builds an AlbumAdapter for that key's sub-map, and greys the row when every song in it is
 * discarded. refresh(false) reads artwork from the first readable path stored for the key and
 * posts it to the UI thread once. A click puts the stored AlbumAdapter into the shared list and
 * header, and a long click opens an enable or disable dialog whose OK button goes to
 * DialogConfirmListener with this holder. position must be set before refresh is called, because
 * it picks the key.
 */
package app.music.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.ads.rm0;

import dialogs.DialogCancelListener;

import java.lang.ref.Reference;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentSkipListMap;

import androidx.recyclerview.widget.RecyclerView;

import model.Song;

import my.app.mixoomy.MainActivityMusic;
import my.app.mixoomy.MainApp;
import my.app.mixoomy.MusicPlayerService;
import my.app.mixoomy.R;

import app.work.TaskRunnable;

public final class ArtistAlbumViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Stays -1 until the row is bound; a refresh with -1 fails on the array index and returns
     * early.
     */
    public int position = -1;

    public final TextView artistAlbumGenreText;
    public final ImageView backgroundImage;

    /**
     * The row's key in the adapter's map; a click also writes it to the service's currentPath.
     */
    public String selectedKey;
    public AlbumAdapter albumAdapter;

    /**
     * Stays true until a reload finds a song that is not in discardedSongsList; it also chooses
     * the long-click dialog's wording.
     */
    public boolean allDiscarded = true;
    /**
     * Set once artwork has been posted, so later refresh(false) calls return at once and
     * refresh(true) no longer applies the placeholder icon.
     */
    public boolean artLoaded = false;

    public final ArtistAlbumAdapter owner;

    public ArtistAlbumViewHolder(@NonNull ArtistAlbumAdapter owner, @NonNull View itemView) {
        super(itemView);
        this.owner = owner;

        backgroundImage = itemView.findViewById(R.id.BackgroundImageView);
        artistAlbumGenreText = itemView.findViewById(R.id.BackgroundArtistAlbumGenreText);

        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
    }

    public void refresh(boolean reLoad) {
        ArtistAlbumAdapter adapter = owner;

        try {
            adapter.noSongFoundText.setTextColor(MainApp.service.textColorStates);
            adapter.artistAlbumText.setCompoundDrawableTintList(MainApp.service.titleColorStates);

            // The key is the position-th key in the map's sorted key order. Any failure here
            // returns before albumAdapter or styling is touched.
            selectedKey = ((ConcurrentSkipListMap<?,?>)adapter.artistMap).keySet().toArray()[position].toString();

            artistAlbumGenreText.setText(selectedKey);
        } catch (Exception ignored) {
            return;
        }

        Reference contextRef = adapter.contextRef;

        try {
            if (reLoad) {
                // A reload builds a fresh album adapter from the sub-map stored under the selected
                // key.
                albumAdapter = new AlbumAdapter((Context) contextRef.get(), (ConcurrentSkipListMap) ((ConcurrentSkipListMap<?,?>)adapter.artistMap).get(selectedKey), adapter.listener, position);

                // The entry counts as disabled when every one of its songs is discarded
                allDiscarded = true;

                // The inner break only leaves the current group, and the outer loop keeps scanning
                // the rest, which can no longer set the flag back to true.
                for (Object songs : albumAdapter.groups.values()) {
                    for (Song song : (List<Song>) songs) {
                        if (!MainApp.service.discardedSongsList.contains(song.path)) {
                            allDiscarded = false;
                            break;
                        }
                    }
                }
            } else {
                // Art loading is skipped once art has been posted, or when no path map exists for
                // the key.
                if (artLoaded || !MainApp.service.artistAlbumPaths.containsKey(selectedKey)) {
                    return;
                }

                // Use the first path that yields artwork
                byte[] albumArt = null;
                try {
                    ConcurrentSkipListMap<?,?> paths = (ConcurrentSkipListMap<?,?>) MainApp.service.artistAlbumPaths.get(selectedKey);
                    Objects.requireNonNull(paths);
                    for (Object key : paths.keySet()) {
                        // The path map is fetched again for each key; a null map or a null path
                        // throws into the catch below, which prints the trace and gives up on the
                        // art.
                        ConcurrentSkipListMap<?,?> current = (ConcurrentSkipListMap<?,?>) MainApp.service.artistAlbumPaths.get(selectedKey);
                        Objects.requireNonNull(current);
                        String path = (String) current.get(key);
                        Objects.requireNonNull(path);
                        albumArt = MusicPlayerService.readArtwork(path);
                        // For example, with paths {a→p1, b→p2}, if p1 has no artwork and p2 does,
                        // p2's bytes are used.
                        if (albumArt != null) {
                            break;
                        }
                    }
                    if (albumArt == null) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

                try {
                    ((MainActivityMusic) contextRef.get()).runOnUiThread(new TaskRunnable(
                            ArtistAlbumViewHolder.this, 13, albumArt));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Set even if posting to the UI thread threw, so this holder does not try again.
                artLoaded = true;
                return;
            }
        } catch (Exception ignored) {
            return;
        }

        try {
            // Styling runs only after a reload, because the art path above always returns first.
            if (allDiscarded) {
                this.itemView.setBackgroundResource(R.drawable.round_corner_notifbuttons7);
                artistAlbumGenreText.setTextColor(Color.GRAY);
                backgroundImage.setAlpha(0.5f);
            } else {
                this.itemView.setBackgroundResource(R.drawable.round_corner_notifbuttons5);
                artistAlbumGenreText.setTextColor(MainApp.service.textColorStates);
                backgroundImage.setAlpha(1.0f);
            }

            // The placeholder icon is used only while no art has been posted.
            if (!artLoaded) {
                backgroundImage.setImageResource(R.drawable.ic_person_24);
                backgroundImage.setImageTintList(MainApp.service.textColorStates);
            }
        } catch (Exception ignored) {}
    }

    @Override
    public void onClick(View view) {
        ArtistAlbumAdapter adapter = owner;

        try {
            // Shows the albumAdapter built by the last refresh(true) in the shared list. Before any
            // reload, null is set.
            MainApp.service.currentPath = selectedKey;

            adapter.artistAlbumText.setText(artistAlbumGenreText.getText());

            adapter.musicSelection.setAdapter(albumAdapter);

            adapter.artistAlbumImage1.setVisibility(View.VISIBLE);
        } catch (Exception ignored) {}
    }

    @Override
    public boolean onLongClick(View v) {
        ArtistAlbumAdapter adapter = owner;

        try {
            View dialogView = LayoutInflater.from((Context)adapter.contextRef.get()).inflate(R.layout.default_dialog, null);

            TextView dialogTitle = dialogView.findViewById(R.id.DialogTitleTextView);
            TextView dialogMessage = dialogView.findViewById(R.id.DialogTextView);

            // The wording follows the state found by the last reload: the enable text when every
            // song is discarded, and the disable text otherwise.
            if (allDiscarded) {
                dialogTitle.setText(R.string.EnableArtist);
                dialogMessage.setText(R.string.EnableTextArtist);
            } else {
                dialogTitle.setText(R.string.DisableArtist);
                dialogMessage.setText(R.string.DisableTextArtist);
            }

            // An unparsable color string throws here and is absorbed by the catch, so no dialog
            // appears.
            dialogMessage.setTextColor(Color.parseColor(MainApp.service.textColor));

            rm0 builder = new rm0((Context)adapter.contextRef.get());
            builder.s(dialogView);
            // OK passes action 1 and this holder to DialogConfirmListener; Cancel uses
            // DialogCancelListener with 5.
            builder.r(R.string.OK, new DialogConfirmListener(1, this));
            builder.q(R.string.Cancel, new DialogCancelListener(5));
            builder.p();
            builder.m().show();

        } catch (Exception ignored) {}

        // Consumed, so lifting the finger does not also click the row.
        return true;
    }
}
