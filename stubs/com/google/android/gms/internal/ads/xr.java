// Stand-in for the ads SDK's debug-logging state (not served here): a lock and two flags.
package com.google.android.gms.internal.ads;

public final class xr {
    public static final Object b = new Object();
    public static boolean c;
    public static boolean d;
}
