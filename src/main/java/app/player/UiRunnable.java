/*
 * Dispatches on code to one piece of main-thread work against the service's views: it re-sends a
 * player command, scrolls both lists, refreshes both adapters, or shows artwork. A code with no
 * case, such as 6, does nothing.
 */
package app.player;

import android.content.Intent;
import android.graphics.BitmapFactory;

import my.app.mixoomy.MusicPlayerService;
import my.app.mixoomy.R;

// Service work that must run on the main thread
public final class UiRunnable implements Runnable {

    public final MusicPlayerService service;
    public final int code;

    public UiRunnable(MusicPlayerService service, int code) {
        this.service = service;
        this.code = code;
    }

    @Override
    public void run() {
        try {
            runCode();
        } catch (Exception ignored) {
            // Views not bound yet
        }
    }

    private void runCode() {
        switch (code) {
            // A start request from the system, run again as an internal command
            case 0:
            case 1:
            case 3:
                String action = code == 0 ? "PlayPause" : code == 1 ? "Previous" : "Next";
                service.onStartCommand(new Intent(service, MusicPlayerService.class).setAction(action), 0, 0);
                break;
            // The list plays in library order: both lists scroll to the song's index
            case 2:
            case 4:
            case 5:
                service.songsRecyclerView.scrollToPosition(service.songPosition);
                service.playingRecyclerView.scrollToPosition(service.songPosition);
                break;
            // A new song is loaded: the rows mark it
            case 7:
                // getAdapter() is null until an adapter is set. The resulting exception ends the
                // run in the catch, so the second list is not refreshed either.
                service.songsRecyclerView.getAdapter().notifyDataSetChanged();
                service.playingRecyclerView.getAdapter().notifyDataSetChanged();
                break;
            // The song's artwork
            case 10:
                // The stored bytes are decoded on every call. Bytes that do not decode give a null
                // bitmap, which leaves the view empty rather than showing the icon.
                if (service.artworkBytes != null)
                    service.albumArtImageView.setImageBitmap(BitmapFactory.decodeByteArray(service.artworkBytes, 0, service.artworkBytes.length));
                else
                    service.albumArtImageView.setImageResource(R.drawable.ic_album_24);
                break;
        }
    }
}
