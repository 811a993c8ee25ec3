// Stand-in for the ads SDK's bundled Tink AES-GCM key proto (not served here): parsing always fails.
package com.google.android.gms.internal.ads;

public final class h71 {
    private int version;
    private wm0 keyValue;

    public static h71 y(byte[] data, ga1 registry) throws ab1 {
        throw new ab1("Tink protos are not available here");
    }

    public int v() {
        return version;
    }

    public wm0 z() {
        return keyValue;
    }
}
