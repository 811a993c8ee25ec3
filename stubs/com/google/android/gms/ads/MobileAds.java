// Stand-in for the ads SDK's entry point (not served here): there is no SDK to start, so nothing happens.
package com.google.android.gms.ads;

import android.content.Context;

import app.ui.AdInitListener;

public final class MobileAds {
    private MobileAds() {}

    public static void a(Context context, AdInitListener listener) {}
}
