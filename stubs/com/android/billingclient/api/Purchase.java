// Stand-in for Play Billing's purchase record (not served here): holds the purchase JSON a test hands in.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class Purchase {
    public final JSONObject c;

    public Purchase(String json) throws JSONException {
        c = new JSONObject(json);
    }
}
