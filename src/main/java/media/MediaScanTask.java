/*
 * Scan job for the executor: call() finds the activity through the service's progress seek bar
 * context, asks its libraryLoader to load the library, and hands done() a null result.
 */
package media;

import my.app.mixoomy.MainActivityMusic;
import my.app.mixoomy.MainApp;

// Library scan: loads the song library in the background (force: a full rescan of the device)
public final class MediaScanTask extends BaseTask {

    public final boolean force;

    public MediaScanTask(boolean force) {
        this.force = force;
    }

    @Override
    public Object call() {
        MainActivityMusic activity = (MainActivityMusic) MainApp.musicService.progressSeekBar.getContext();
        activity.libraryLoader.loadLibrary(activity, force);
        return null;
    }
}
