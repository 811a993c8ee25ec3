/*
 * Copies a switch's checked state into one MainApp flag chosen by mode: 0 sets fadeInOutActive, 1
 * shakingSongActive, 2 earphonePlayActive, and any other value earphonePauseActive. The flags are
 * only set in memory here. Turning fading off also sets mediaPlayer to full volume, 1.0, on both
 * channels.
 */
package app.ui;

import android.widget.CompoundButton;

import my.app.mixoomy.MainApp;

/**
 * Setting toggle listeners.
 */
public final class ToggleSettingListener implements CompoundButton.OnCheckedChangeListener {

    public final int mode;

    public ToggleSettingListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (mode) {
            case 0: {
                try {
                    MainApp.instance.fadeInOutActive = isChecked;
                    if (!isChecked) {
                        MainApp.instance.mediaPlayer.setVolume(1.0f, 1.0f);
                    }
                } catch (Exception ignored) {
                }
                break;
            }
            case 1: {
                MainApp.instance.shakingSongActive = isChecked;
                break;
            }
            case 2: {
                MainApp.instance.earphonePlayActive = isChecked;
                break;
            }
            default: {
                MainApp.instance.earphonePauseActive = isChecked;
                break;
            }
        }
    }
}
