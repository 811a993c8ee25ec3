// Stand-in for the ads SDK's bundled Tink HMAC params proto (not served here): tag size and hash code.
package com.google.android.gms.internal.ads;

public final class w71 {
    private int tagSize;
    private int hash;

    public static na1 w() {
        return new na1(new w71());
    }

    public static void z(w71 params, int tagSize) {
        params.tagSize = tagSize;
    }

    public static void B(w71 params, int hash) {
        params.hash = hash;
    }
}
