/*
 * Turns accelerometer readings into shake detection. While a track plays and shakingSongActive is
 * set, each accepted shake sends the service a Next command.
 */
package app.ui;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.SystemClock;

import app.worker.TaskRunnable;

import my.app.mixoomy.MusicPlayerService;

public final class ShakeDetector implements SensorEventListener {
    private static final int SHAKE_DURATION = 1000; // Amount of time (in milliseconds) between shakes
    private static final float SHAKE_THRESHOLD = 2.7f; // minimum acceleration needed to count as a shake motion
    /**
     * The elapsedRealtime of the last accepted shake. Rejected readings leave it unchanged.
     */
    public long lastShakeTime = 0L;
    /**
     * Its payload must be the MusicPlayerService. While this field is null, sensor events are
     * ignored.
     */
    public TaskRunnable serviceHolder;

    @Override
    public final void onSensorChanged(SensorEvent event) {
        // Any exception, including a payload of another type, is swallowed, so this callback never
        // throws.
        try {
            if (serviceHolder != null) {
                float x = event.values[0] / SensorManager.GRAVITY_EARTH;
                float y = event.values[1] / SensorManager.GRAVITY_EARTH;
                float z = event.values[2] / SensorManager.GRAVITY_EARTH;

                // Each axis is divided by gravity, so the magnitude is in g and is about 1 at
                // rest. Readings not above 2.7 g are ignored.
                float acceleration = (float) Math.sqrt(x * x + y * y + z * z);
                if (acceleration > SHAKE_THRESHOLD) {
                    // Shakes within 1000 ms of the last accepted one are dropped. For example,
                    // after a shake accepted at 5000 ms, one at 5600 is ignored and one at 6100 is
                    // accepted.
                    if (SystemClock.elapsedRealtime() - lastShakeTime < SHAKE_DURATION)
                        return;
                    lastShakeTime = SystemClock.elapsedRealtime();

                    // skip to the next track while playing
                    MusicPlayerService service = (MusicPlayerService) serviceHolder.payload;
                    // The Next action goes straight to onStartCommand with flags 0 and start id 1,
                    // and only when a player exists and is playing.
                    if (service.shakingSongActive) {
                        MediaPlayer mediaPlayer = service.mediaPlayer;
                        if (mediaPlayer != null && mediaPlayer.isPlaying())
                            service.onStartCommand(new Intent(service, MusicPlayerService.class).setAction("Next"), 0, 1);
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
