/*
 * Shows one row per key of a sorted map of song groups and links each row to views that sit beside
 * the list. onCreateViewHolder inflates a row, finds the back and menu buttons, header, song list
 * and empty-state text in the RecyclerView's parent, and stores them in public fields that
 * AlbumViewHolder reads. onBindViewHolder gives the holder its position and binds it at once with
 * setupAdapter true. It then passes a HolderArtTask for that holder, with a main-looper Handler,
 * to a fresh thread pool.
 */
package app.music.ui;

import my.app.mixoomy.MainActivityMusic;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.ln0;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;


import media.HandlerRunnable;
import media.HolderArtTask;
import model.Song;

import my.app.mixoomy.R;

public final class AlbumAdapter extends RecyclerView.Adapter {
    public ImageView backButton;
    public ImageView menuButton;
    public final WeakReference<Context> contextRef;
    public final ConcurrentSkipListMap<String, List<Song>> groups;
    /**
     * Prefix for this adapter's keys in the service's songListAdapters and listOrderMap. A mode of
     * -2 becomes "2", the value bind tests to take the artist from each group.
     */
    public final String mode;
    public final MainActivityMusic listener;
    public RecyclerView songList;
    public TextView noSongText;
    public TextView headerText;

    public AlbumAdapter(Context context, ConcurrentSkipListMap<String, List<Song>> groups, MainActivityMusic listener, int mode) {
        this.contextRef = new WeakReference<>(context);
        this.groups = groups;
        this.listener = listener;
        this.mode = mode == -2 ? "2" : ln0.l("1", mode);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final int getItemViewType(int position) {
        // A view type per position means RecyclerView reuses a holder only at the same position,
        // so its artLoaded and songAdapter stay with one group.
        return position;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView recyclerView, int viewType) {
        final View inflate = LayoutInflater.from(this.contextRef.get()).inflate(R.layout.recycler_view_item_artistalbumgenre, recyclerView, false);
        // The parent must be a RelativeLayout holding these ids; each new holder refreshes these
        // fields.
        this.backButton = ((RelativeLayout) recyclerView.getParent()).findViewById(R.id.ArtistAlbumImage1);
        this.menuButton = ((RelativeLayout) recyclerView.getParent()).findViewById(R.id.ArtistAlbumImage2);
        this.headerText = ((RelativeLayout) recyclerView.getParent()).findViewById(R.id.ArtistAlbumText);
        this.songList = ((RelativeLayout) recyclerView.getParent()).findViewById(R.id.MusicSelection);
        this.noSongText = ((RelativeLayout) recyclerView.getParent()).findViewById(R.id.NoSongFoundText);

        // The layout shows the text until a holder is created; then it reflects the size of groups
        // at that moment.
        if (this.groups.size() > 0) noSongText.setVisibility(View.GONE);
        else noSongText.setVisibility(View.VISIBLE);

        return new AlbumViewHolder(this, inflate);
    }

    @Override
    public final int getItemCount() {
        // A null map counts as no rows.
        return this.groups != null ? this.groups.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int position) {
        AlbumViewHolder albumViewHolder = (AlbumViewHolder)recyclerViewHolder;
        albumViewHolder.position = position;
        albumViewHolder.bind(true);
        // Artwork runs on a pool thread after the synchronous bind; the handler is tied to the
        // main looper.
        Handler handler = new Handler(Looper.getMainLooper());
        ExecutorService executor = Executors.newCachedThreadPool();
        Runnable artTask = new HolderArtTask(albumViewHolder);
        try {
            executor.execute(new HandlerRunnable(handler, artTask));
            // The pool takes no more tasks, and its thread ends with this one
            executor.shutdown();
        } catch (Exception ignored) {
        }
    }
}
