// Stand-in for an ads SDK feature flag (not served here): off.
package com.google.android.gms.internal.ads;

public final class mf {
    public static final mf j = new mf();

    public Object l() {
        return Boolean.FALSE;
    }
}
