/*
 * Feeds a RecyclerView in one of two modes fixed by the constructor. Mode 0 lists the keys of a
 * sorted map, and each row is bound to an ArtistAlbumViewHolder whose artwork task runs off the
 * main thread. Mode 1 lists the groups of MainApp.service.genresAlbumsSongs, and each row gets its
 * own SongAdapter. onCreateViewHolder also stores the header, list and empty-state views found in
 * the RecyclerView's parent into public fields, and the holders read those fields later, so
 * binding depends on creation having run first. In both modes the position indexes the map's key
 * order.
 */
package app.music.ui;

import my.app.mixoomy.MainActivityMusic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import media.HandlerRunnable;
import media.HolderArtTask;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;


import my.app.mixoomy.MainApp;
import my.app.mixoomy.R;

@SuppressWarnings("ALL")
public final class ArtistAlbumAdapter extends RecyclerView.Adapter {

    /**
     * Weak, so the adapter does not keep the context alive. Every use casts get() to Context, and
     * the holder's art path casts it to MainActivityMusic.
     */
    public final WeakReference contextRef;

    // Artist map in mode 0; holds the second header image in mode 1
    public Object artistMap;

    /**
     * These views are assigned in onCreateViewHolder from the RecyclerView's parent layout, and
     * they stay null until the first holder is created.
     */
    public RecyclerView musicSelection;
    public ImageView artistAlbumImage1;
    public TextView artistAlbumText;
    public TextView noSongFoundText;

    /**
     * Set to 1 by the grouped-list constructor and to 0 by the artist-list constructor; every
     * switch below branches on it.
     */
    public final int mode;

    /**
     * Passed on to each SongAdapter and AlbumAdapter that the rows build.
     */
    public final MainActivityMusic listener;

    /**
     *  Constructor for the grouped song list (mode 1)
     */
    public ArtistAlbumAdapter(@NonNull Context context, @NonNull MainActivityMusic listener) {
        super();
        // artistMap stays null here until the first holder is created, when it receives the second
        // header image.
        this.mode = 1;
        this.contextRef = new WeakReference(context);
        this.listener = listener;
    }

    /**
     *  Constructor for the artist list (mode 0)
     */
    public ArtistAlbumAdapter(@NonNull Context context, @NonNull ConcurrentSkipListMap artistMap, @NonNull MainActivityMusic listener) {
        super();
        this.mode = 0;
        this.contextRef = new WeakReference(context);
        // refresh in ArtistAlbumViewHolder reads each value as a ConcurrentSkipListMap and passes
        // it to an AlbumAdapter.
        this.artistMap = artistMap;
        this.listener = listener;
    }

    @Override
    public long getItemId(int position) {

        // In both modes the id is the position, so ids follow the map's key order rather than the
        // entries themselves.
        switch(mode) {
            default:
            case 0:
                return position;

            case 1:
                return position;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView only reuses a holder for the same
        // position, and onCreateViewHolder runs at least once per position it shows.
        return position;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull RecyclerView parent, int viewType) {

        View v;

        switch(mode) {
            case 0:

                v = LayoutInflater.from((Context)contextRef.get()).inflate(R.layout.recycler_view_item_artistalbumgenre, parent, false);

                // The header, title and empty-state views live in the RecyclerView's parent, which
                // must be a RelativeLayout or these casts throw.
                artistAlbumImage1 = ((RelativeLayout) parent.getParent()).findViewById(R.id.ArtistAlbumImage1);
                artistAlbumText = ((RelativeLayout) parent.getParent()).findViewById(R.id.ArtistAlbumText);

                // In mode 0 the list itself is the target into which ArtistAlbumViewHolder.onClick
                // swaps an AlbumAdapter.
                musicSelection = parent;
                noSongFoundText = ((RelativeLayout) parent.getParent()).findViewById(R.id.NoSongFoundText);

                // The empty-state label is reset on every creation, so it reflects the map size at
                // the time the last holder was made.
                if (((ConcurrentSkipListMap<?, ?>)artistMap).size() > 0) {

                    noSongFoundText.setVisibility(View.GONE);

                } else {
                    noSongFoundText.setVisibility(View.VISIBLE);
                }

                return new ArtistAlbumViewHolder(this, v);

            default:
            case 1:

                v = LayoutInflater.from((Context)contextRef.get()).inflate(R.layout.recycler_view_item_genre_rating_playlist, parent, false);

                artistAlbumImage1 = ((RelativeLayout) parent.getParent()).findViewById(R.id.ArtistAlbumImage1);
                // The field now holds a View; getItemCount only casts artistMap in mode 0, so mode
                // 1 never reads it as a map.
                artistMap = ((RelativeLayout) parent.getParent()).findViewById(R.id.ArtistAlbumImage2);
                artistAlbumText = ((RelativeLayout) parent.getParent()).findViewById(R.id.ArtistAlbumText);

                // Unlike mode 0, the target list is found by id here rather than being the parent
                // itself.
                musicSelection = ((RelativeLayout) parent.getParent()).findViewById(R.id.MusicSelection);
                noSongFoundText = ((RelativeLayout) parent.getParent()).findViewById(R.id.NoSongFoundText);

                if (MainApp.service.genresAlbumsSongs.size() > 0) {

                    noSongFoundText.setVisibility(View.GONE);

                } else {
                    noSongFoundText.setVisibility(View.VISIBLE);
                }

                return new SongGroupViewHolder(this, v);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        switch(mode) {
            case 0:

                ArtistAlbumViewHolder artistHolder = (ArtistAlbumViewHolder)holder;
                // The position must be set before refresh, because refresh uses it to pick this
                // row's key.
                artistHolder.position = position;
                // refresh(true) synchronously rebuilds the row's AlbumAdapter, its discard state
                // and its styling on the calling thread.
                artistHolder.refresh(true);

                // Hand the holder's task to a worker thread
                Handler handler = new Handler(Looper.getMainLooper());
                // Each bind creates its own executor; HandlerRunnable receives the main-looper
                // handler together with the task.
                ExecutorService executor = Executors.newCachedThreadPool();
                HolderArtTask task = new HolderArtTask(artistHolder);

                try {
                    executor.execute(new HandlerRunnable(handler, task));
                    // The pool takes no more tasks, and its thread ends with this one
                    executor.shutdown();
                } catch (Exception ignored) {}

                break;

            default:
            case 1:

                SongGroupViewHolder groupHolder = (SongGroupViewHolder)holder;
                groupHolder.position = position;
                TextView countView = groupHolder.countView;
                TextView titleView = groupHolder.titleView;
                ArtistAlbumAdapter adapter = groupHolder.adapter;

                try {
                    titleView.setTextSize(20);
                    countView.setTextSize(14);
                    // The title, the song count and the SongAdapter each take the position-th
                    // entry of a fresh key-set array, so all three agree only while the map does
                    // not change between these calls.
                    titleView.setText(MainApp.service.genresAlbumsSongs.keySet().toArray()[groupHolder.position].toString());
                    List songs = (List) MainApp.service.genresAlbumsSongs.get(MainApp.service.genresAlbumsSongs.keySet().toArray()[groupHolder.position].toString());
                    // If the list is missing, this throws, and the catch leaves the row with its
                    // sizes and title set but without a count or an adapter.
                    Objects.requireNonNull(songs);
                    // For example, a group of 12 songs shows "12" followed by the Songs string.
                    countView.setText(String.format(Locale.ENGLISH, "%s %s", songs.size(), ((Context) adapter.contextRef.get()).getString(R.string.Songs)));
                    groupHolder.songAdapter = new SongAdapter((Context) adapter.contextRef.get(), (List) MainApp.service.genresAlbumsSongs.get(MainApp.service.genresAlbumsSongs.keySet().toArray()[groupHolder.position].toString()), adapter.listener);
                    // The adapter is registered under "3" plus the position, for example "35" for
                    // row 5, and replaces any adapter an earlier bind stored for that row.
                    MainApp.service.songListAdapters.put("3" + groupHolder.position, groupHolder.songAdapter);
                    // A new key starts with order 0; rebinding the row keeps whatever order it
                    // already has.
                    MainApp.service.listOrderMap.putIfAbsent("3" + groupHolder.position, 0);
                    adapter.noSongFoundText.setTextColor(MainApp.service.textColorStates);
                    titleView.setTextColor(MainApp.service.textColorStates);
                    countView.setTextColor(MainApp.service.textColorStates);
                    adapter.artistAlbumText.setCompoundDrawableTintList(MainApp.service.titleColorStates);

                } catch (Exception ignored) {}
        }
    }

    @Override
    public int getItemCount() {

        switch(mode) {
            default:
            // A null service map counts as an empty list.
            case 1: return MainApp.service.genresAlbumsSongs != null ? MainApp.service.genresAlbumsSongs.size() : 0;

            case 0: return artistMap != null ? ((ConcurrentSkipListMap<?,?>)artistMap).size() : 0;
        }
    }
}
