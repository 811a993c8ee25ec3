/*
 * Captures the row index when the runnable is made, so the scroll uses that value even if the list
 * changes before the runnable runs.
 */
package app.player;

import my.app.mixoomy.MusicPlayerService;

// On the UI thread: scrolls the now-playing list to a row
public final class ScrollToPositionRunnable implements Runnable {

    public final MusicPlayerService service;
    public final int position;

    public ScrollToPositionRunnable(MusicPlayerService service, int position) {
        this.service = service;
        this.position = position;
    }

    @Override
    public void run() {
        service.playingRecyclerView.scrollToPosition(position);
    }
}
