/*
 * Applies the reverb preset chosen in a spinner by attaching a shared PresetReverb to the
 * service's media player as an auxiliary effect.
 */
package app.ui;

import android.media.audiofx.PresetReverb;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import my.app.mixoomy.MainApp;

public final class ReverbPresetListener implements AdapterView.OnItemSelectedListener {
    /**
     * A one-element array, so the last applied position is a mutable value the caller shares with
     * this listener.
     */
    public final int[] lastPresetIndex;
    public final Spinner presetSpinner;

    public ReverbPresetListener(int[] lastPresetIndex, Spinner presetSpinner) {
        this.lastPresetIndex = lastPresetIndex;
        this.presetSpinner = presetSpinner;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        try {
            // Selecting the same position again does nothing. The new position is recorded before
            // any effect call, so it is stored even when those calls throw.
            if (position != lastPresetIndex[0]) {
                lastPresetIndex[0] = position;
                // The reverb is created once, with priority 1 on audio session 0, the output mix,
                // which is where Android auxiliary effects are created.
                if (MainApp.musicService.reverb == null)
                    MainApp.musicService.reverb = new PresetReverb(1, 0);
                MainApp.musicService.mediaPlayer.attachAuxEffect(MainApp.musicService.reverb.getId());
                // With equalizerEnabled false, the reverb is still attached and enabled, but set
                // to PRESET_NONE.
                if (MainApp.musicService.equalizerEnabled)
                    MainApp.musicService.reverb.setPreset((short) presetSpinner.getSelectedItemPosition());
                else MainApp.musicService.reverb.setPreset(PresetReverb.PRESET_NONE);
                MainApp.musicService.reverb.setEnabled(true);
                // systemVolume is scaled by a tenth, so 7 gives a send level of 0.7. A null
                // mediaPlayer throws and is caught below.
                MainApp.musicService.mediaPlayer.setAuxEffectSendLevel(MainApp.musicService.systemVolume / 10.0f);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
