// Stand-in for the ads SDK's bundled Tink AES-EAX key format proto (not served here): parsing always fails.
package com.google.android.gms.internal.ads;

public final class d71 {
    private int keySize;
    private z61 params;

    public static d71 y(byte[] data, ga1 registry) throws ab1 {
        throw new ab1("Tink protos are not available here");
    }

    public int v() {
        return keySize;
    }

    public z61 z() {
        return params;
    }
}
