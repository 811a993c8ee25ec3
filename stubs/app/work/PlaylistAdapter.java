// Stand-in for WorkManager's work launcher holder (not served here): the launcher that starts work.
package app.work;

import app.work2.ErrorNotifier;

public class PlaylistAdapter {
    public Launcher launcher;

    public interface Launcher {
        void start(WorkToken token, ErrorNotifier extras);
    }
}
