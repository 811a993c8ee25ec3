package app.music.ui;

import android.view.View;

import model.Song;

import my.app.mixoomy.MainActivityMusic;

//Click listener for a song's image or row action
public final class MusicClickListener implements View.OnClickListener
{
    //Mode flag
    public final int mode;
    //UI references
    public final LibrarySongViewHolder holder;
    /**
     * The song given at construction; the click acts on this one, not on holder.song.
     */
    public final Song song;

    //Click constructor
    public MusicClickListener(LibrarySongViewHolder holder, Song song, int mode)
    {
        this.mode = mode;
        this.holder = holder;
        this.song = song;
    }

    @Override
    public void onClick(View v)
    {
        switch (mode)
        {
            // Mode 0 expands the image, and any exception is swallowed so a failed expand leaves
            // the list running.
            case 0:
                try
                {
                    //Expand image
                    SongAdapter.expandImage(holder.adapter, v, song);
                }
                catch (Exception ignored)
                {
                    //Errors are ignored
                }
                return;
            // Any other mode passes the song on, so the activity reference must hold a
            // MainActivityMusic.
            default:
                //Passes song to main activity
                ((MainActivityMusic) holder.adapter.activityRef.get()).nowPlayingAdapterHelper.showEnableSongDialog(song);
                return;
        }
    }
}
