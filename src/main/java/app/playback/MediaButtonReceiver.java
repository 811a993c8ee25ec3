/*
 * Turns media-button key presses, wired-headset plug changes, Bluetooth A2DP connection changes
 * and audio-becoming-noisy broadcasts into "PlayPause", "Next" or "Previous" commands. It delivers
 * them by calling onStartCommand directly on the shared MainApp.playerService instead of starting
 * the service. Nothing happens unless that service exists and its musicList holds at least one
 * track. The Bluetooth and noisy branches share the lastEventTime field, so one debounce window
 * covers both. Any exception thrown along the way, including from the requireNonNull checks, is
 * swallowed by the outer catch and the broadcast is dropped.
 */
package app.playback;

import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.view.KeyEvent;

import java.util.Objects;

import my.app.mixoomy.MainApp;
import my.app.mixoomy.MusicPlayerService;

public final class MediaButtonReceiver extends BroadcastReceiver {
    /**
     * Time of the last accepted Bluetooth or noisy event, in milliseconds from
     * SystemClock.elapsedRealtime(). Because it starts at 0, the first such event gets through
     * once the device has been up for more than 500 ms.
     */
    public long lastEventTime = 0;

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        try {
            if (MainApp.playerService != null) {
                if (MainApp.playerService.musicList != null) {
                    if (MainApp.playerService.musicList.size() > 0) {
                        final String action = intent.getAction();
                        // A broadcast with no action makes this throw, and the outer catch turns
                        // that into a silent no-op.
                        Objects.requireNonNull(action);
                        switch (action) {
                            case "android.intent.action.MEDIA_BUTTON":
                            // Headset plug intents share the key-event lookup below but carry no
                            // key event. For them event stays null, and it is only dereferenced on
                            // the MEDIA_BUTTON path.
                            case "android.intent.action.HEADSET_PLUG":
                                KeyEvent event;
                                // API 33 and later use the type-checked overload; older releases
                                // only have the untyped one, read here with the same extra key.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT, KeyEvent.class);
                                } else {
                                    event = intent.getParcelableExtra("android.intent.extra.KEY_EVENT");
                                }
                                // A MEDIA_BUTTON event that is not ACTION_DOWN falls through to
                                // the state switch below. It has no "state" extra, so getIntExtra
                                // returns -1 and the default case returns.
                                if (intent.getAction().equals("android.intent.action.MEDIA_BUTTON")) {
                                    Objects.requireNonNull(event);
                                    // Acting only on the down half means one physical press, sent
                                    // as down then up, toggles once.
                                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                                        if (MainApp.playerService.musicList.size() > 0) {
                                            switch (event.getKeyCode()) {
                                                case KeyEvent.KEYCODE_HEADSETHOOK:
                                                case KeyEvent.KEYCODE_MUTE:
                                                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                                                case KeyEvent.KEYCODE_MEDIA_PLAY:
                                                    // All four keys send the same toggle, so the outcome
                                                    // depends on whether the service is already playing.
                                                    MainApp.playerService.onStartCommand(new Intent(context, MusicPlayerService.class).setAction("PlayPause"), 0, 0);
                                                    return;
                                                case KeyEvent.KEYCODE_MEDIA_PAUSE:
                                                case KeyEvent.KEYCODE_MEDIA_STOP:
                                                    // Pause and stop only toggle while something is playing.
                                                    if (MainApp.playerService.mediaPlayer.isPlaying()) {
                                                        MainApp.playerService.onStartCommand(new Intent(context, MusicPlayerService.class).setAction("PlayPause"), 0, 0);
                                                    }
                                                    return;
                                                case KeyEvent.KEYCODE_MEDIA_NEXT:

                                                    MainApp.playerService.onStartCommand(new Intent(context, MusicPlayerService.class).setAction("Next"), 0, 1);
                                                    return;
                                                case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                                                    MainApp.playerService.onStartCommand(new Intent(context, MusicPlayerService.class).setAction("Previous"), 0, 1);
                                                    return;
                                                default:
                                                    return;
                                            }
                                        }
                                    }
                                }
                                // For HEADSET_PLUG, "state" is 0 when unplugged and 1 when
                                // plugged; -1 means the extra is absent.
                                switch (intent.getIntExtra("state", -1)) {
                                    case 0:
                                        // Unplugging pauses only when earphonePauseActive is set
                                        // and music is playing.
                                        if (MainApp.playerService.earphonePauseActive && MainApp.playerService.mediaPlayer.isPlaying()) {
                                            MainApp.playerService.onStartCommand(new Intent(context, MusicPlayerService.class).setAction("PlayPause"), 0, 0);
                                            return;
                                        }
                                        return;
                                    case 1:
                                        // Plugging in resumes only when earphonePlayActive is set
                                        // and nothing is playing, so a track that is already
                                        // playing is not paused.
                                        if (MainApp.playerService.earphonePlayActive && !MainApp.playerService.mediaPlayer.isPlaying()) {
                                            MainApp.playerService.onStartCommand(new Intent(context, MusicPlayerService.class).setAction("PlayPause"), 0, 0);
                                            return;
                                        }
                                        return;
                                    default:
                                        return;
                                }
                            // Intermediate states such as connecting or disconnecting match
                            // neither test below, so they do nothing and leave lastEventTime
                            // unchanged.
                            case "android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED":
                                // Events arriving within 500 ms of the previous one are ignored.
                                if (intent.getIntExtra(BluetoothHeadset.EXTRA_STATE, -1) == BluetoothHeadset.STATE_CONNECTED) {
                                    if (SystemClock.elapsedRealtime() - lastEventTime > 500) {
                                        // The timestamp is taken before the playing check, so a
                                        // connect that does not toggle still blocks another event
                                        // for 500 ms.
                                        lastEventTime = SystemClock.elapsedRealtime();
                                        if (MainApp.playerService.earphonePlayActive && MainApp.playerService.mediaPlayer != null && !MainApp.playerService.mediaPlayer.isPlaying()) {
                                            MainApp.playerService.onStartCommand(new Intent(context, MusicPlayerService.class).setAction("PlayPause"), 0, 0);
                                        }
                                    }
                                } else {
                                    if ((intent.getIntExtra(BluetoothHeadset.EXTRA_STATE, -1) == BluetoothHeadset.STATE_DISCONNECTED) && SystemClock.elapsedRealtime() - lastEventTime > 500) {
                                        lastEventTime = SystemClock.elapsedRealtime();
                                        if (MainApp.playerService.mediaPlayer != null && MainApp.playerService.mediaPlayer.isPlaying()) {

                                            // A disconnect pauses whenever music is playing,
                                            // regardless of the earphone flags.
                                            MainApp.playerService.onStartCommand(new Intent(context, MusicPlayerService.class).setAction("PlayPause"), 0, 1);
                                        }
                                    }
                                }
                                break;
                            // This branch shares lastEventTime with the Bluetooth branch. If a
                            // headset disconnect and this broadcast arrive 100 ms apart, only the
                            // first one toggles; a second toggle would resume playback.
                            case "android.media.AUDIO_BECOMING_NOISY":
                                if (SystemClock.elapsedRealtime() - lastEventTime > 500) {
                                    lastEventTime = SystemClock.elapsedRealtime();
                                    if (MainApp.playerService.mediaPlayer != null && MainApp.playerService.mediaPlayer.isPlaying()) {
                                        MainApp.playerService.onStartCommand(new Intent(context, MusicPlayerService.class).setAction("PlayPause"), 0, 1);
                                    }
                                }
                                break;
                            default:
                                return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
        } catch (Exception ignored) {}
    }
}
