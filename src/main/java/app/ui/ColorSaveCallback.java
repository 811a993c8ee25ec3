package app.ui;

import app.callback.ColorResetCallback;
import my.app.mixoomy.MainApp;

/**
 * Saves the chosen color and clears the pending one.
 */
public final class ColorSaveCallback implements ColorResetCallback {

    /**
     * Selects the pair: 0 is text color and pendingTextColor, 1 is title color and pendingTitleColor, and any
     * other value is tool color and pendingToolColor.
     */
    public final int mode;

    public ColorSaveCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public void reset() {
        // This stores the color already held in MainApp, not the pending value, and then clears
        // the matching pending value.
        switch (mode) {
            case 0: {
                MainApp.instance.appPreferences.edit().putString("AppTextColor", MainApp.instance.textColor).apply();
                MainApp.instance.pendingTextColor = null;
                break;
            }
            case 1: {
                MainApp.instance.appPreferences.edit().putString("AppTitleColor", MainApp.instance.titleColor).apply();
                MainApp.instance.pendingTitleColor = null;
                break;
            }
            default: {
                MainApp.instance.appPreferences.edit().putString("AppToolColor", MainApp.instance.toolColor).apply();
                MainApp.instance.pendingToolColor = null;
                break;
            }
        }
    }
}
