package my.app.mixoomy;

import android.app.Application;

public class MainApp extends Application {

    /**
     * Null until assigned. MainActivityMusic starts the service only while this is null.
     */
    public static MusicPlayerService player;

    // The same service under the names other files use; set together with player
    public static MusicPlayerService musicService, playerService, service, shared, instance;
}
