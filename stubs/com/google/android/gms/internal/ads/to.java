// Stand-in for an ads SDK JSON-backed value (not served here): the ads settings it would read are never used.
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public final class to {
    public to(JSONObject json) {}
}
