/*
 * Toggles playback through the service when audio focus changes, and resumes only pauses that it
 * caused itself.
 */
package app.core;

import android.content.Intent;
import android.media.AudioManager;

import my.app.mixoomy.MusicPlayerService;

// Audio focus of the player: pauses when another app takes the sound, resumes when it is given back
public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    public final MusicPlayerService service;
    public boolean pausedByFocus;

    public AudioFocusListener(MusicPlayerService service) {
        this.service = service;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        try {
            boolean playing = service.mediaPlayer.isPlaying();
            // On a gain, it toggles only if a focus loss paused the player and the player is still
            // stopped. On any other change, ducking included, it toggles only while playing.
            // Example: a transient loss pauses and sets the flag, and the gain that follows
            // resumes playback and clears the flag.
            if (focusChange == AudioManager.AUDIOFOCUS_GAIN ? pausedByFocus && !playing : playing) {
                pausedByFocus = focusChange != AudioManager.AUDIOFOCUS_GAIN;
                service.onStartCommand(new Intent(service, MusicPlayerService.class).setAction("PlayPause"), 0, 0);
            }
        } catch (Exception ignored) {
        }
    }
}
