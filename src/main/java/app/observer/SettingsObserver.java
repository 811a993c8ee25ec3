/*
 * Recomputes both volume values from the music stream on every settings change, whatever setting
 * changed.
 */
package app.observer;

import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import my.app.mixoomy.MusicPlayerService;

// Follows the system volume: keeps the service's capped volume and the reverb send level in step
public final class SettingsObserver extends ContentObserver {

    public final MusicPlayerService service;

    // Code 3 is the only one the app uses
    public SettingsObserver(MusicPlayerService service, Handler handler, int code) {
        super(handler);
        this.service = service;
    }

    @Override
    public void onChange(boolean selfChange) {
        try {
            // Example: stream volume 7 gives systemVolume 7 and a send level of 0.7; 12 is capped
            // to 10, giving 1.0. A failure is swallowed and skips the rest.
            service.systemVolume = Math.min(service.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC), 10);
            service.mediaPlayer.setAuxEffectSendLevel((float) service.systemVolume / 10);
        } catch (Exception ignored) {
        }
    }
}
