// Stand-in for the ads SDK's stored app settings (not served here): the settings JSON and its update time.
package com.google.android.gms.internal.ads;

public final class kr {
    public final String e;
    public final long f;

    public kr(String json, long updateTimeMs) {
        e = json;
        f = updateTimeMs;
    }
}
