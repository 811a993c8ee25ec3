/*
 * Builds the effect settings dialog from the service's Equalizer and its saved values. Each
 * control's listener writes straight to the service. The OK handler copies the shown values into
 * appPreferences and calls applyEqualizerSettings, while Cancel only calls applyEqualizerSettings.
 * The activity is taken from the weak reference when the dialog is shown, so showEqualizer needs
 * it alive.
 */
package holders;

import android.media.audiofx.Equalizer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.google.android.gms.internal.ads.rm0;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;

import app.ui.EqualizerBandListener;
import app.ui.EqualizerPresetListener;
import app.ui.MainScreenHelper;
import app.ui.ReverbPresetListener;
import app.ui.SettingsSeekBarListener;

import my.app.mixoomy.MainActivityMusic;
import my.app.mixoomy.MainApp;
import my.app.mixoomy.MusicPlayerService;
import my.app.mixoomy.R;
import my.app.mixoomy.customMethods.VerticalSeekBar;

/**
 * Holds a weak reference to its owner. MainActivityMusic makes one (code 13) to host the equalizer
 * dialog; MainScreenHelper hands one to the billing connection as its state listener.
 */
public final class ActivityHolder {
    /**
     * Typed with a wildcard because it may hold either owner. showEqualizer casts it to
     * MainActivityMusic, so calling it on a helper-owned holder throws ClassCastException.
     */
    public final WeakReference<?> activityRef;

    public ActivityHolder(MainActivityMusic activity, int code) {
        activityRef = new WeakReference<>(activity);
    }

    public ActivityHolder(MainScreenHelper helper) {
        activityRef = new WeakReference<>(helper);
    }

    /**
     * Shows the effect settings. The listeners change the effects at once; OK saves the settings
     * and Cancel reapplies the saved ones.
     */
    public final void showEqualizer() {
        // A collected activity gives null here, and LayoutInflater.from then throws.
        MainActivityMusic activity = (MainActivityMusic) activityRef.get();
        MusicPlayerService service = MainApp.musicService;
        Equalizer equalizer = service.equalizer;
        LayoutInflater inflater = LayoutInflater.from(activity);
        View layout = inflater.inflate(R.layout.equalizer_dialog, null);
        Switch enabledSwitch = layout.findViewById(R.id.EqualizerSwitch);
        Spinner presetSpinner = layout.findViewById(R.id.EqualizerPresetSpinner);
        LinearLayout bandLayout = layout.findViewById(R.id.EqualizerBands);
        SeekBar bassBoostBar = layout.findViewById(R.id.BassBoostSeekBar);
        SeekBar virtualizerBar = layout.findViewById(R.id.VirtualizerSeekBar);
        Spinner reverbSpinner = layout.findViewById(R.id.ReverbSpinner);

        enabledSwitch.setChecked(service.equalizerEnabled);
        // The service flag and the three effects change at once; the preference is written only by
        // OK.
        enabledSwitch.setOnCheckedChangeListener((button, on) -> {
            service.equalizerEnabled = on;
            equalizer.setEnabled(on);
            service.bassBoost.setEnabled(on);
            service.virtualizer.setEnabled(on);
        });

        // One upright bar per band; progress is the level plus the top of the range.
        short[] range = equalizer.getBandLevelRange();
        for (short band = 0; band < equalizer.getNumberOfBands(); band++) {
            View row = inflater.inflate(R.layout.equalizer_band, bandLayout, false);
            ((TextView) row.findViewById(R.id.BandFrequency)).setText(equalizer.getCenterFreq(band) / 1000 + " Hz");
            VerticalSeekBar bandBar = row.findViewById(R.id.BandChannel);
            // With a range of -1500 to 1500, max is 3000 and a band at level 0 shows progress
            // 1500.
            bandBar.setMax(range[1] - range[0]);
            bandBar.setProgress(equalizer.getBandLevel(band) + range[1]);
            bandBar.setOnSeekBarChangeListener(new EqualizerBandListener(this, band, presetSpinner));
            bandLayout.addView(row);
        }

        // The device's presets, then the custom entry at position getNumberOfPresets().
        short presetCount = equalizer.getNumberOfPresets();
        // With 10 device presets the array has 11 entries, and Custom sits at index 10.
        String[] presetNames = new String[presetCount + 1];
        for (short preset = 0; preset < presetCount; preset++) {
            presetNames[preset] = equalizer.getPresetName(preset);
        }
        presetNames[presetCount] = activity.getString(R.string.Custom);
        presetSpinner.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, presetNames));
        // A saved index above presetCount is clamped, so it selects Custom.
        presetSpinner.setSelection(Math.min(service.equalizerPreset, presetCount));
        // Reset on every show, before the preset listener is attached, so values from an earlier
        // dialog do not carry over.
        activity.forcePresetApply = true;
        activity.bandChangedByUser = false;
        presetSpinner.setOnItemSelectedListener(new EqualizerPresetListener(this, bandLayout));

        bassBoostBar.setProgress(service.bassBoostStrength);
        bassBoostBar.setOnSeekBarChangeListener(new SettingsSeekBarListener(0, null));
        virtualizerBar.setProgress(service.virtualizerStrength);
        virtualizerBar.setOnSeekBarChangeListener(new SettingsSeekBarListener(1, null));

        reverbSpinner.setSelection(service.reverbPreset);
        // The current preset goes in a one-element array that the listener can update between
        // selections.
        reverbSpinner.setOnItemSelectedListener(new ReverbPresetListener(new int[]{service.reverbPreset}, reverbSpinner));

        // The OK and Cancel handlers are inline so that they can read the controls and presetCount
        // from this call.
        rm0 alertDialog = new rm0(activity);
        alertDialog.s(layout);
        alertDialog.r(R.string.OK, (dialog, which) -> {
            // Read from the spinner rather than from service.equalizerPreset, so OK saves whatever
            // is shown.
            int preset = presetSpinner.getSelectedItemPosition();
            // The custom entry keeps the bands as they are now; a preset leaves the saved custom
            // levels alone.
            if (preset == presetCount) {
                // Clearing first keeps exactly one level per band: five bands end with five
                // entries.
                service.equalizerBands.clear();
                for (short band = 0; band < equalizer.getNumberOfBands(); band++) {
                    service.equalizerBands.add(equalizer.getBandLevel(band));
                }
            }
            // EqualizerBands is written even for a device preset, in which case it carries the
            // custom levels kept earlier.
            service.appPreferences.edit()
                    .putBoolean("EqualizerEnabled", enabledSwitch.isChecked())
                    .putInt("EqualizerPreset", preset)
                    .putString("EqualizerBands", new Gson().toJson(service.equalizerBands))
                    .putInt("ReverbPreset", reverbSpinner.getSelectedItemPosition())
                    .putInt("BassBoostStrength", bassBoostBar.getProgress())
                    .putInt("VirtualizerStrength", virtualizerBar.getProgress())
                    .apply();
            // Called after the edit. apply() updates the in-memory preferences at once, so reads
            // through the same preferences see the new values even though the disk write finishes
            // later.
            service.applyEqualizerSettings();
        });
        alertDialog.q(R.string.Cancel, (dialog, which) -> service.applyEqualizerSettings());
        alertDialog.p();
        alertDialog.m().show();
    }
}
