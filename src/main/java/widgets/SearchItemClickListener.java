/*
 * Matches the picked suggestion text against each library song's formatted title, artist and
 * album, then plays the first match; text that matches no song does nothing.
 */
package widgets;

import android.view.View;
import android.widget.AdapterView;

import model.Song;
import my.app.mixoomy.MainActivityMusic;
import my.app.mixoomy.MainApp;

// A picked search suggestion ("title\nartist - album", as the library load lists them) plays its song
public final class SearchItemClickListener implements AdapterView.OnItemClickListener {

    public final MainActivityMusic activity;

    public SearchItemClickListener(MainActivityMusic activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String picked = String.valueOf(parent.getItemAtPosition(position));
        for (Song song : MainApp.player.allSongsList)
            if (picked.equals(String.format("%s\n%s - %s", song.title, song.artist, song.album))) {
                // songPosition is set before onSongClicked; songs that share title, artist and
                // album always resolve to the earliest one in allSongsList.
                MainApp.player.songPosition = song.position;
                activity.onSongClicked(song);
                return;
            }
    }
}
