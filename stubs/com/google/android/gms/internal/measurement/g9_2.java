// Stand-in for a Play-services measurement flag check: the flag is off.
package com.google.android.gms.internal.measurement;

public final class g9_2 {
    public static boolean c() {
        return false;
    }
}
