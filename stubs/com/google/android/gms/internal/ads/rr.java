// Stand-in for the ads SDK's background executor holder (not served here).
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class rr {
    public static final Executor b = Executors.newCachedThreadPool();
}
