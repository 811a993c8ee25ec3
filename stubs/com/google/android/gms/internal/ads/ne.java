// Stand-in for the ads SDK's flag registry (not served here): two flags; there is nothing to load.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class ne {
    public static final ne h9 = new ne();
    public static final ne o9 = new ne();

    public static void a(Context context) {}
}
