package app.ui;

import app.callback.ColorResetCallback;
import my.app.mixoomy.MainApp;

/**
 * Saves the chosen color and clears the pending one.
 */
public final class ColorSaveCallback implements ColorResetCallback {

    /**
     * Selects the pair: 0 is text color and tagArtist, 1 is title color and tagTitle, and any
     * other value is tool color and tagAlbum.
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
                MainApp.instance.tagArtist = null;
                break;
            }
            case 1: {
                MainApp.instance.appPreferences.edit().putString("AppTitleColor", MainApp.instance.titleColor).apply();
                MainApp.instance.tagTitle = null;
                break;
            }
            default: {
                MainApp.instance.appPreferences.edit().putString("AppToolColor", MainApp.instance.toolColor).apply();
                MainApp.instance.tagAlbum = null;
                break;
            }
        }
    }
}
