/*
 * Feeds library songs to a RecyclerView and zooms a song's artwork to fill the screen. Bound and
 * unbound rows alike reach the activity through one weak context reference. onCreateViewHolder
 * finds the fast scroller (the list's parent) and the empty-list text (its grandparent);
 * onBindViewHolder needs them to toggle the empty state, and its try hides the failure if they are
 * still unset. Each bind also starts a SongButtonsTask through a new single-use thread pool.
 * expandImage stores the chosen song's audio file and tag on the app instance and animates a copy
 * of the thumbnail into the frame. It then wires the close, pick-image and remove-image controls.
 */
package app.music.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cache.DiskCacheStrategy;

import com.bumptech.glide.Glide;
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller;

import media.HandlerRunnable;
import model.Song;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;


import my.app.mixoomy.MainActivityMusic;
import my.app.mixoomy.MainApp;
import my.app.mixoomy.MusicPlayerService;
import my.app.mixoomy.R;

import org.jaudiotagger.audio.AudioFileIO;

import request.RequestOptions;

import signature.ObjectKey;

public final class SongAdapter extends RecyclerView.Adapter implements RecyclerViewFastScroller.OnPopupViewUpdate
{
    /**
     * Weak, so the adapter does not keep the activity alive; every get() result is used without a
     * null check.
     */
    public final WeakReference activityRef;
    /**
     * The zoom animation now running, kept so a new zoom can cancel it first.
     */
    public Animator animator;
    /**
     * Zoom length in milliseconds, passed to setDuration.
     */
    public int animationDuration;
    public RecyclerViewFastScroller fastScroller;
    public final MainActivityMusic listener;
    public TextView noSongText;
    
    public List<Song> songs;
    
    public SongAdapter(final Context context, final List songs, final MainActivityMusic listener) {
        this.activityRef = new WeakReference(context);
        this.songs = songs;
        this.listener = listener;
    }
    
    /**
     * Static and given the adapter explicitly; any failure inside is swallowed, so a bad path or
     * missing view just leaves the zoom unshown or partial.
     */
    public static void expandImage(final SongAdapter songAdapter, final View view, final Song song) {
        try {
            if (songAdapter.animator != null) {
                songAdapter.animator.cancel();
            }
            final LinearLayout linearLayout = ((MainActivityMusic)songAdapter.activityRef.get()).findViewById(R.id.LayoutExpandedImageView);
            final ImageView imageView = ((MainActivityMusic)songAdapter.activityRef.get()).findViewById(R.id.ExpandedImageView);
            final ImageView editImageView = ((MainActivityMusic)songAdapter.activityRef.get()).findViewById(R.id.EditAlbumImageView);
            final ImageView removeImageView = ((MainActivityMusic)songAdapter.activityRef.get()).findViewById(R.id.RemoveAlbumImageView);
            editImageView.setVisibility(View.GONE);
            removeImageView.setVisibility(View.GONE);
            // The tinted placeholder stays if reading the file or artwork fails; loaded artwork
            // clears the tint.
            imageView.setImageResource(R.drawable.ic_album_24);
            imageView.setImageTintList(MainApp.instance.textColorStates);
            // The zoomed song's file and tag are the ones its change and remove controls act on
            MainApp.instance.currentTag = null;
            // currentTag was cleared just before, so a failed read leaves it null rather than
            // holding the last song's tag.
            try {
                MainApp.instance.currentAudioFile = AudioFileIO.read(new File(song.path));
                MainApp.instance.currentTag = MainApp.instance.currentAudioFile.getTagOrCreateDefault();
                if (MusicPlayerService.hasArtwork(song.path)) {
                    // A signature built from the current time gives each load a new cache key, so
                    // changed artwork is fetched again instead of served from cache.
                    final RequestOptions requestOptions = (RequestOptions)RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.STANDARD).signature(new ObjectKey(String.valueOf(System.currentTimeMillis())));
                    Glide.with((Context)songAdapter.activityRef.get()).asDrawable().load(MusicPlayerService.readArtwork(song.path)).apply(requestOptions).into(imageView);
                    imageView.setImageTintList(null);
                }
            }
            catch (Exception ex) {}
            // Start bounds of the thumbnail and scale so it grows into the full frame
            final Rect startBounds = new Rect();
            final Rect frameBounds = new Rect();
            final Point point = new Point();
            view.getGlobalVisibleRect(startBounds);
            ((MainActivityMusic)songAdapter.activityRef.get()).findViewById(R.id.FrameLayout).getGlobalVisibleRect(frameBounds, point);
            // Both rects start in global coordinates; subtracting the frame's global origin makes
            // them relative to the frame that the animation moves within.
            startBounds.offset(-point.x, -point.y);
            frameBounds.offset(-point.x, -point.y);
            float scaleX;
            // Stretches the start rect to the frame's aspect ratio. Example: thumbnail 100x100
            // (ratio 1.0) and frame 1080x1920 (0.5625). The frame is not wider, so the else branch
            // gives scale 100/1080 ≈ 0.0926, scaled frame height 1920*0.0926 ≈ 177.8 and growth ≈
            // 38.9. Top drops and bottom rises by 38.9, each truncated to an int by the compound
            // assignment on Rect fields.
            if (frameBounds.width() / (float)frameBounds.height() > startBounds.width() / (float)startBounds.height()) {
                scaleX = startBounds.height() / (float)frameBounds.height();
                final float widthGrowth = (frameBounds.width() * scaleX - startBounds.width()) / 2.0f;
                startBounds.left -= widthGrowth;
                startBounds.right += widthGrowth;
            }
            else {
                scaleX = startBounds.width() / (float)frameBounds.width();
                final float heightGrowth = (frameBounds.height() * scaleX - startBounds.height()) / 2.0f;
                startBounds.top -= heightGrowth;
                startBounds.bottom += heightGrowth;
            }
            // Hiding the thumbnail leaves only the zoomed copy visible.
            view.setAlpha(0.0f);
            linearLayout.setVisibility(View.VISIBLE);
            // A top-left pivot makes scaling grow from the corner that the X/Y animators move.
            imageView.setPivotX(0.0f);
            imageView.setPivotY(0.0f);
            final AnimatorSet set = new AnimatorSet();
            // X and Y go from the adjusted start corner to the frame's corner. Both axes scale
            // from the same factor to 1, which keeps the aspect ratio.
            set.play(ObjectAnimator.ofFloat(imageView, View.X, new float[] { startBounds.left, frameBounds.left })).with(ObjectAnimator.ofFloat(imageView, View.Y, new float[] { startBounds.top, frameBounds.top })).with(ObjectAnimator.ofFloat(imageView, View.SCALE_X, new float[] { scaleX, 1.0f })).with(ObjectAnimator.ofFloat(imageView, View.SCALE_Y, new float[] { scaleX, 1.0f }));
            set.setDuration(songAdapter.animationDuration);
            set.setInterpolator(new DecelerateInterpolator());
            set.addListener(new androidx.appcompat.widget.ZoomAnimatorListener(10, songAdapter));
            set.start();
            // Stored after start so the next call's cancel() reaches it.
            songAdapter.animator = set;
            // The overlay listener receives the adjusted start bounds, the scale, the hidden
            // thumbnail and the overlay.
            linearLayout.setOnClickListener(new ImageZoomListener(songAdapter, imageView, startBounds, scaleX, view, linearLayout));
            // ACTION_PICK over external images, handed to the edit control's listener.
            final Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            editImageView.setOnClickListener(new ActionClickListener(songAdapter, 0, intent));
            removeImageView.setOnClickListener(new ActionClickListener(songAdapter, 1, imageView));
        }
        catch (Exception ex) {}
    }
    
    @Override
    public int getItemCount() {
        // A null list reports 0 items instead of throwing.
        int size;
        if (this.songs != null) {
            size = this.songs.size();
        }
        else {
            size = 0;
        }
        return size;
    }
    
    @Override
    public long getItemId(final int position) {
        // Ids equal positions, so they change whenever rows move.
        return position;
    }
    
    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
    }
    
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder recyclerViewHolder, final int position) {
        final LibrarySongViewHolder itemHolder = (LibrarySongViewHolder)recyclerViewHolder;
        // The holder learns its row before binding, and the background task checks it later.
        itemHolder.position = position;
        try {
            // The try covers the views set in onCreateViewHolder being null.
            if (this.songs.size() > 0) {
                this.noSongText.setVisibility(View.GONE);
                this.fastScroller.setVisibility(View.VISIBLE);
            }
            else {
                this.noSongText.setVisibility(View.VISIBLE);
                this.fastScroller.setVisibility(View.GONE);
            }
        }
        catch (Exception ex) {}
        final Song song = this.songs.get(position);
        itemHolder.bind(song, true);
        final Handler handler = new Handler(Looper.getMainLooper());
        // A new pool per bind; shutdown() below lets its thread end after this one task.
        final ExecutorService executor = Executors.newCachedThreadPool();
        // The task gets this bind's position, and binds only if the holder still shows that row.
        final SongButtonsTask songButtonsTask = new SongButtonsTask(this, itemHolder, position);
        try {
            // The runnable receives the main-looper handler together with the task.
            executor.execute(new HandlerRunnable(handler, songButtonsTask));
            // The pool takes no more tasks, and its thread ends with this one
            executor.shutdown();
        }
        catch (Exception ex2) {}
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final RecyclerView recyclerView, final int viewType) {
        // Passing the parent with false takes layout parameters from the RecyclerView but leaves
        // attaching to it.
        final View itemView = LayoutInflater.from((Context)this.activityRef.get()).inflate(R.layout.recycler_view_item_music, recyclerView, false);
        try {
            (this.fastScroller = (RecyclerViewFastScroller)recyclerView.getParent()).setVisibility(View.GONE);
        }
        catch (Exception ex) {}
        // Outside any try: a grandparent that is not a RelativeLayout throws ClassCastException.
        this.noSongText = ((RelativeLayout)recyclerView.getParent().getParent()).findViewById(R.id.NoSongFoundText);
        return new LibrarySongViewHolder(this, itemView);
    }
    
    @Override
    public void onUpdate(final int position, final TextView textView) {
        // Styles the fast-scroll popup for the row at position with the app's tool and text
        // colours.
        textView.setBackgroundResource(R.drawable.round_corner_notifbuttons2);
        textView.setBackgroundTintList(MainApp.instance.toolColorStates);
        textView.setTextColor(Color.parseColor(MainApp.instance.textColor));
        // The popup shows the title's first character in upper case, and nothing for an empty title.
        String title = this.songs.get(position).title;
        textView.setText(title.isEmpty() ? "" : String.valueOf(title.charAt(0)).toUpperCase());
    }
}
