package app.ui;

import android.view.View;

import my.app.mixoomy.MainApp;

/**
 * Toggles the checked state of the favorite check box.
 */
public final class ToggleButtonClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        // Any click inverts the check box, whichever view was clicked.
        MainApp.instance.favoriteCheckBox.setChecked(!MainApp.instance.favoriteCheckBox.isChecked());
    }
}
