/*
 * Adapts a list of songs to rows of the playing-songs layout, with one PlayingSongViewHolder per
 * row. Binding fills the title, album-genre and duration text and colours each row from shared
 * player state. The song whose path matches currentSong is marked playing and highlighted. A path
 * found in discardedSongsList is drawn on black with grey text.
 */
package app.music.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import model.Song;

import my.app.mixoomy.MainActivityMusic;
import my.app.mixoomy.MainApp;
import my.app.mixoomy.R;

public final class SongListAdapter extends RecyclerView.Adapter {
    /**
     * The list is kept raw, and onBindViewHolder casts each element to Song outside its try, so an
     * element of another type throws.
     */
    public final List songs;
    public final MainActivityMusic activity;
    public final WeakReference<Context>contextRef;
    public SongListAdapter(Context context,ArrayList<Song>songs, MainActivityMusic activity) {
        contextRef = new WeakReference<>(context);
        this.songs = songs;
        this.activity = activity;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent, int viewType){
 //Create a ViewHolder and inflate the layout
        return new PlayingSongViewHolder(this, LayoutInflater.from(contextRef.get()).inflate(R.layout.recycler_view_item_musicplaying, parent, false));
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
        final PlayingSongViewHolder songHolder = (PlayingSongViewHolder)holder;
        final Song itemSong = (Song) songs.get(position);
        final TextView titleArtistView = songHolder.titleArtistView;
        final TextView albumGenreView = songHolder.albumGenreView;
        final TextView durationView = songHolder.durationView;
        try {
            //Retrieve the current song
            songHolder.song = itemSong;
            //Set text colors and duration
            titleArtistView.setTextColor(MainApp.playerService.textColorStates);
            albumGenreView.setTextColor(MainApp.playerService.textColorStates);
            durationView.setTextColor(MainApp.playerService.textColorStates);
            durationView.setText(songHolder.song.duration);
            if (titleArtistView.getText() != songHolder.song.titleArtist)
                titleArtistView.setText(songHolder.song.titleArtist);
            // The second line reads as album and genre joined by " - ", for example "Live - Jazz".
            if (albumGenreView.getText() != String.format("%s - %s", songHolder.song.album,songHolder.song.genre))
                albumGenreView.setText(String.format("%s - %s", songHolder.song.album,songHolder.song.genre));
            //Set indicator that song is currently playing
            songHolder.song.playing = MainApp.playerService.currentSong.path.equals(songHolder.song.path);
            //Highlight the playing song
            if (songHolder.song.playing) holder.itemView.setBackgroundColor(songHolder.adapter.contextRef.get().getColor(R.color.buttonColors7));
            else holder.itemView.setBackgroundColor(Color.TRANSPARENT);
            //Grey out discarded song
            if (MainApp.playerService.discardedSongsList.contains(songHolder.song.path)) {
                holder.itemView.setBackgroundColor(Color.BLACK);
                titleArtistView.setTextColor(Color.GRAY);
                albumGenreView.setTextColor(Color.GRAY);
                durationView.setTextColor(Color.GRAY);
            }
        } catch (Exception ignored) {
        }
    }
    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        return songs !=null ? songs.size():0;
    }
    @Override
    public long getItemId(int position) {
        // The id is just the position, so it names a slot rather than a song and changes whenever
        // songs move.
        return position;
    }
}
