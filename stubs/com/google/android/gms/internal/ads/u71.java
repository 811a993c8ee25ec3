// Stand-in for the ads SDK's bundled Tink HMAC key format proto (not served here): params and key size.
package com.google.android.gms.internal.ads;

public final class u71 {
    private w71 params;
    private int keySize;

    public static na1 x() {
        return new na1(new u71());
    }

    public static void C(u71 format, w71 params) {
        format.params = params;
    }

    public static void D(u71 format, int keySize) {
        format.keySize = keySize;
    }
}
