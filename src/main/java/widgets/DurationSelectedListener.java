/*
 * Spinner listener that stores the selected index, not a duration, in the player's field and in
 * the preferences, so the choice survives a restart.
 */
package widgets;

import android.view.View;
import android.widget.AdapterView;

import my.app.mixoomy.MainApp;

// Scan dialog spinners: the shortest (code 0) or longest (code 1) song the library scan keeps
public final class DurationSelectedListener implements AdapterView.OnItemSelectedListener {

    public final int code;

    public DurationSelectedListener(int code) {
        this.code = code;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (code == 0) MainApp.player.minSongDurationPosition = position;
        else MainApp.player.maxSongDurationPosition = position;
        // apply() saves asynchronously after the field has already changed; code 0 uses the Min
        // key and any other code the Max key.
        MainApp.player.appPreferences.edit().putInt(code == 0 ? "MinSongDurationPosition" : "MaxSongDurationPosition", position).apply();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
