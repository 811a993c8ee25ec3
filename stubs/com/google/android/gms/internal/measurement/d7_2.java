// Stand-in for a Play-services measurement flag holder: s.r.a() hands out the flag accessor.
package com.google.android.gms.internal.measurement;

public final class d7_2 implements e7 {
    public static final d7_2 s = new d7_2();
    // The holder is its own supplier.
    public final d7_2 r = this;

    public e7 a() {
        return this;
    }
}
