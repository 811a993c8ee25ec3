// Stand-in for an ads SDK JSON value factory (not served here).
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public interface y41 {
    Object r(JSONObject json);
}
