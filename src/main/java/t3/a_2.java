/*
 * Posted runnable that hides the service's top and bottom banners with GONE, which also frees the
 * layout space they took.
 */
package t3;

import android.view.View;

import my.app.mixoomy.MainApp;

// Code 2, on the UI thread once a purchase has been restored: the premium user sees no banners.
public final class a_2 implements Runnable {

    public final int code;

    public a_2(int code) {
        this.code = code;
    }

    @Override
    public void run() {
        try {
            MainApp.musicService.adViewTop.setVisibility(View.GONE);
            // If the top banner call throws, this line never runs, so neither banner is hidden
            // here.
            MainApp.musicService.adViewBottom.setVisibility(View.GONE);
        } catch (Exception ignored) {
            // Banners not bound yet: initPlayerViews hides them for a premium user
        }
    }
}
