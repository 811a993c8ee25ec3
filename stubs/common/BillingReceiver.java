// Stand-in for the Play Billing broadcast receiver: no billing app sends it anything, so no purchase is ever reported.
package common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.analytics.EventListenerAdapter;
import app.work2.BillingCallback;
import app.work2.ResourceAdapter;

public final class BillingReceiver extends BroadcastReceiver {
    public final ResourceAdapter owner;
    public boolean registered;

    /**
     * The listener and callback are dropped, so no purchase update ever reaches them.
     */
    public BillingReceiver(ResourceAdapter owner, EventListenerAdapter listener, BillingCallback callback) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
