// Stand-in for WorkManager's work launcher holder (not served here): the launcher that starts work.
package app.work;

import app.work2.RuntimeExtras;

public class WorkLauncherImpl {
    public Launcher launcher;

    public interface Launcher {
        void start(StartStopToken token, RuntimeExtras extras);
    }
}
