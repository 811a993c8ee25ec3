/*
 * The binder a bound client casts back to reach the service instance directly.
 */
package app.player;

import android.os.Binder;

import my.app.mixoomy.MusicPlayerService;

// Hands the service to a bound activity
public final class MusicBinder extends Binder {

    public final MusicPlayerService service;

    public MusicBinder(MusicPlayerService service) {
        this.service = service;
    }
}
