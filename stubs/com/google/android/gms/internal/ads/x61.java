// Stand-in for the ads SDK's bundled Tink AES-CTR key format proto (not served here): params and key size.
package com.google.android.gms.internal.ads;

public final class x61 {
    private z61 params;
    private int keySize;

    public static na1 w() {
        return new na1(new x61());
    }

    public static void B(x61 format, z61 params) {
        format.params = params;
    }

    public static void C(x61 format, int keySize) {
        format.keySize = keySize;
    }
}
