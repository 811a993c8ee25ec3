// Stand-in for the ads SDK's interstitial ad: a load always reports "no fill" and there is never an ad to show.
package ads;

import android.app.Activity;
import android.content.Context;

import app.ads.Callback;
import helpers.AdLoadListener;

public final class InterstitialAd {
    public static void load(Context context, String adUnitId, Callback request, AdLoadListener listener) {
        listener.onAdFailedToLoad("No fill");
    }

    public void show(Activity activity) {
    }
}
