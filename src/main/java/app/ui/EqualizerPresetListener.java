/*
 * Applies the equalizer preset chosen in the spinner and moves the band sliders to match, while
 * the entry past the last preset restores saved custom levels. It coordinates with the band
 * listener through the activity's forcePresetApply and bandChangedByUser flags. The slider changes
 * it makes reach the equalizer through that listener's onProgressChanged.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;


import my.app.mixoomy.MainActivityMusic;
import my.app.mixoomy.MainApp;
import my.app.mixoomy.R;
import my.app.mixoomy.customMethods.VerticalSeekBar;

import holders.ActivityHolder;

public final class EqualizerPresetListener implements AdapterView.OnItemSelectedListener {

    public final LinearLayout bandLayout;
    public final ActivityHolder activityHolder;

    public EqualizerPresetListener(ActivityHolder activityHolder, LinearLayout bandLayout) {
        this.activityHolder = activityHolder;
        this.bandLayout = bandLayout;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, final View view, int position, long id) {
        short band;
        if (position < MainApp.musicService.equalizer.getNumberOfPresets()) {
            // A preset is applied only when forced or when it differs from the current one.
            // forcePresetApply is cleared here, so it affects a single selection.
            if (((MainActivityMusic) activityHolder.activityRef.get()).forcePresetApply || MainApp.musicService.equalizer.getCurrentPreset() != position) {
                ((MainActivityMusic) activityHolder.activityRef.get()).forcePresetApply = false;
                MainApp.musicService.equalizer.usePreset((short) position);
                // Each slider is the BandChannel view inside the band row at the same index. It is
                // set to level plus the maximum level, the inverse of the band listener's offset;
                // for example, a level of -300 with a maximum of 1500 gives progress 1200.
                for (band = 0; band < MainApp.musicService.equalizer.getNumberOfBands(); band++)
                    ((VerticalSeekBar) bandLayout.getChildAt(band).findViewById(R.id.BandChannel)).setProgress(MainApp.musicService.equalizer.getBandLevel(band) + MainApp.musicService.equalizer.getBandLevelRange()[1]);
            }
        } else if (!((MainActivityMusic) activityHolder.activityRef.get()).bandChangedByUser && MainApp.musicService.equalizerBands.size() > 0) {
            // Saved custom levels are loaded only when the custom entry was not chosen by moving a
            // band. equalizerBands needs one entry per band.
            for (band = 0; band < MainApp.musicService.equalizer.getNumberOfBands(); band++)
                ((VerticalSeekBar) bandLayout.getChildAt(band).findViewById(R.id.BandChannel)).setProgress(MainApp.musicService.equalizerBands.get(band) + MainApp.musicService.equalizer.getBandLevelRange()[1]);
        } else if (((MainActivityMusic) activityHolder.activityRef.get()).bandChangedByUser) {
            ((MainActivityMusic) activityHolder.activityRef.get()).bandChangedByUser = false;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
