/*
 * Keeps a now-playing row's three text views, looked up once in the constructor, and turns a click
 * on the row into a song choice. The click first writes the bound song's position into the player
 * service's songPosition, then hands the song to the adapter's activity.
 */
package app.music.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import model.Song;

import my.app.mixoomy.MainActivityMusic;
import my.app.mixoomy.MainApp;
import my.app.mixoomy.R;

/**
 * Row holder for one song of the now-playing list; the whole row is the click target, and song is set on every bind.
 */
public final class PlayingSongViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView titleArtistView;
    public final TextView albumGenreView;
    public final TextView durationView;
    public Song song;
    /**
     * Kept so the activity is read from the adapter at click time rather than fixed when the row
     * is built.
     */
    public final SongListAdapter adapter;
    public PlayingSongViewHolder(SongListAdapter adapter, View itemView){
        super(itemView);
        this.adapter = adapter;
        titleArtistView = itemView.findViewById(R.id.TitleArtistTextView);
        albumGenreView = itemView.findViewById(R.id.AlbumGenreTextView);
        durationView = itemView.findViewById(R.id.MusicDurationTextView);
        itemView.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        // A null activity drops the click and leaves songPosition unchanged; a null song or player
        // service throws, and the catch swallows it.
        try { //Prevent possible crash

            //Retrieve current activity
            MainActivityMusic activity = adapter.activity;

            //If current activity is not null then continue
            if(activity != null) {
                // The position is stored before onSongClicked runs, so it is already in place when
                // the activity handles the click.
                MainApp.playerService.songPosition = song.position;
                activity.onSongClicked(song);
            }
        }catch (Exception ignored){
        }
    }
}
