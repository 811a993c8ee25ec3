// Stand-in for the ads SDK's bundled Tink AES-CTR params proto (not served here): the IV size.
package com.google.android.gms.internal.ads;

public final class z61 {
    private int ivSize;

    public static na1 w() {
        return new na1(new z61());
    }

    public static void z(z61 params, int ivSize) {
        params.ivSize = ivSize;
    }

    public int v() {
        return ivSize;
    }
}
