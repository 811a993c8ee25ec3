/*
 * Forwards one equalizer slider to one band of the service's equalizer. When the user drags the
 * slider, it also switches the preset spinner to its custom entry.
 */
package app.ui;

import android.widget.SeekBar;
import android.widget.Spinner;


import my.app.mixoomy.MainActivityMusic;
import my.app.mixoomy.MainApp;

import holders.ActivityHolder;

public final class EqualizerBandListener implements SeekBar.OnSeekBarChangeListener {
    public final ActivityHolder activityHolder;
    public final short bandIndex;
    public final Spinner presetSpinner;

    public EqualizerBandListener(ActivityHolder activityHolder, short bandIndex, Spinner presetSpinner) {
        this.activityHolder = activityHolder;
        this.bandIndex = bandIndex;
        this.presetSpinner = presetSpinner;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is offset by the band's maximum level. With a range of -1500..1500 millibels,
        // progress 0 sets -1500 and progress 1500 sets 0. This also runs for programmatic
        // setProgress calls.
        MainApp.musicService.equalizer.setBandLevel(bandIndex, (short) (progress - MainApp.musicService.equalizer.getBandLevelRange()[1]));
        // The spinner entry at index getNumberOfPresets() is the custom one. The flag is set
        // before selecting it so the preset listener can tell this selection came from a band
        // move.
        if (fromUser && presetSpinner.getSelectedItemPosition() != MainApp.musicService.equalizer.getNumberOfPresets()) {
            ((MainActivityMusic) activityHolder.activityRef.get()).bandChangedByUser = true;
            presetSpinner.setSelection(MainApp.musicService.equalizer.getNumberOfPresets());
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
