// Stand-in for the billing client: connects, has no purchases and no products, so the app stays unpaid.
package app.billing;

import android.app.Activity;
import android.content.Context;

import app.billing.query.ProductQuery;

import java.util.Collections;

public final class BillingManager {
    // 0 disconnected, 2 connected, 3 closed.
    public int connectionState;

    // Purchases never change here, so the purchases listener is never called.
    public BillingManager(Context context, Object purchasesListener) {
    }

    /**
     * The state listener is ignored, so setup is never reported finished; the billing library
     * calls it back.
     */
    public void startConnection(Object stateListener) {
        connectionState = 2;
    }

    // The store holds no purchases for this app.
    public void queryProductDetails(ProductQuery query, j0.d_2 listener) {
        listener.onPurchaseResult(new BillingOutcome(0), Collections.emptyList());
    }

    // No product can be bought here: 4 is "item unavailable".
    public BillingOutcome launchBillingFlow(Activity activity, AdManager params) {
        return new BillingOutcome(4);
    }

    // There is never a purchase to acknowledge.
    public void acknowledge(RequestParams params, Object listener) {
    }

    public void endConnection() {
        connectionState = 3;
    }
}
