/*
 * Routes one seek bar's progress, chosen by mode, to bass boost strength, virtualizer strength, or
 * the saved background image opacity.
 */
package app.ui;

import android.media.audiofx.Virtualizer;
import android.widget.SeekBar;

import app.media.ThemeUtil;

import my.app.mixoomy.BackgroundSelectionActivity;
import my.app.mixoomy.MainActivityMusic;
import my.app.mixoomy.MainApp;
import my.app.mixoomy.R;

public final class SettingsSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    /**
     * Mode 0 is bass boost, 1 is the virtualizer, and any other value is opacity. target is read
     * only in the opacity case, where it must be a BackgroundSelectionActivity.
     */
    public final int mode;
    public final Object target;

    public SettingsSeekBarListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, final int progress, boolean fromUser) {
        // Every change applies at once, including programmatic setProgress calls, because fromUser
        // is not checked. Progress is cast to short, so the seek bar maximum must fit in a short.
        switch (mode) {
            // Bass boost
            case 0:
                MainApp.musicService.bassBoost.setStrength((short) progress);
                break;
            // Virtualizer
            case 1:
                MainApp.musicService.virtualizer.setStrength((short) progress);
                try {
                    // Binaural mode is forced after each strength change. If the device rejects
                    // it, the exception is only printed and the strength already set stays.
                    MainApp.musicService.virtualizer.forceVirtualizationMode(Virtualizer.VIRTUALIZATION_MODE_BINAURAL);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            // Background Image Opacity SeekBar
            default:
                // The opacity is saved under BGImageOpacity, then applied to both the settings
                // screen's mainLayout and the main activity's FrameLayout, reached through
                // progressSeekBar's context.
                MainApp.musicService.appPreferences.edit().putInt("BGImageOpacity", seekBar.getProgress()).apply();
                ThemeUtil.setBackgroundOpacity(((BackgroundSelectionActivity) target).mainLayout, seekBar.getProgress());
                ThemeUtil.setBackgroundOpacity(((MainActivityMusic) MainApp.musicService.progressSeekBar.getContext()).findViewById(R.id.FrameLayout), seekBar.getProgress());
                break;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
