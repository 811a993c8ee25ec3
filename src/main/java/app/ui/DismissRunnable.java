/*
 * Hides the music activity's start screen and dismisses the service's loading dialog, as a
 * Runnable meant for runOnUiThread. Every mode value runs the same two steps. An exception from
 * either step ends the run silently.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import my.app.mixoomy.MainActivityMusic;
import my.app.mixoomy.MainApp;

public final class DismissRunnable implements Runnable {

    /**
     * Mode picks a branch in run, but cases 0, 1 and any other value do the same work.
     */
    public final int mode;

    public final Context context;

    public DismissRunnable(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (mode)
        {
            case 1:
                try
                {
                    // If the context is not a MainActivityMusic, this cast throws before the
                    // dismiss below, so the loading dialog then stays up.
                    if(((MainActivityMusic) context).startScreenLayout.getVisibility() == View.VISIBLE)
                        ((MainActivityMusic) context).startScreenLayout.setVisibility(View.GONE);

                    MainApp.service.loadingDialog.dismiss();
                } catch (Exception ignored) {
                }
                break;
            case 0:
                try
                {
                    if(((MainActivityMusic) context).startScreenLayout.getVisibility() == View.VISIBLE)
                        ((MainActivityMusic) context).startScreenLayout.setVisibility(View.GONE);

                    MainApp.service.loadingDialog.dismiss();
                } catch (Exception ignored) {
                }
                break;
            default:
                try
                {
                    if(((MainActivityMusic) context).startScreenLayout.getVisibility() == View.VISIBLE)
                        ((MainActivityMusic) context).startScreenLayout.setVisibility(View.GONE);

                    MainApp.service.loadingDialog.dismiss();
                } catch (Exception ignored) {
                }
        }
    }
}
