package app.player;

import my.app.mixoomy.MusicPlayerService;

// On the UI thread: scrolls the now-playing list to a row
public final class ScrollToPositionRunnable implements Runnable {

    public final MusicPlayerService service;
    public final int position;

    // The code only names the call site
    public ScrollToPositionRunnable(MusicPlayerService service, int position, int code) {
        this.service = service;
        this.position = position;
    }

    @Override
    public void run() {
        service.playingRecyclerView.scrollToPosition(position);
    }
}
