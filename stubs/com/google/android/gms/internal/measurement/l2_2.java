// Stand-in for the Play-services measurement event-parameter message (its builder factory).
package com.google.android.gms.internal.measurement;

public final class l2_2 {
    public static k2_2 u() {
        return new k2_2();
    }
}
