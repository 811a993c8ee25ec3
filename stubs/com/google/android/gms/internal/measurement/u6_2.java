// Stand-in for the Play-services measurement flag-supplier singleton.
package com.google.android.gms.internal.measurement;

public final class u6_2 {
    public static final u6_2 s = new u6_2();

    public Object a() {
        return w6_2.A;
    }
}
