// Stand-in for the ads SDK's interstitial load callback: a load here only fails, so the screen keeps no ad.
package helpers;

import my.app.mixoomy.BackgroundSelectionActivity;

public final class AdLoadListener {
    public AdLoadListener(BackgroundSelectionActivity activity) {
    }

    public void onAdFailedToLoad(String reason) {
    }
}
