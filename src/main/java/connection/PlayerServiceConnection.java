/*
 * When the binder arrives, this takes the service out of it and stores the same instance in six
 * static MainApp fields that other classes read. Only then does it build the activity's player
 * views, so every alias is set before they are built.
 */
package connection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.player.MusicBinder;
import my.app.mixoomy.MainActivityMusic;
import my.app.mixoomy.MainApp;
import my.app.mixoomy.MusicPlayerService;

// Connection to the player service: publishes the service and builds the player views
public final class PlayerServiceConnection implements ServiceConnection {

    public final MainActivityMusic activity;

    // Code 2 is the only one the app uses
    public PlayerServiceConnection(int code, MainActivityMusic activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // The cast works only for a MusicBinder from this process; any other binder throws
        // ClassCastException.
        MusicPlayerService service = ((MusicBinder) binder).service;
        MainApp.player = service;
        MainApp.musicService = service;
        MainApp.playerService = service;
        MainApp.service = service;
        MainApp.shared = service;
        MainApp.instance = service;
        activity.nowPlayingAdapterHelper.initPlayerViews();
    }

    /**
     * Disconnection leaves all six fields pointing at the old service.
     */
    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
