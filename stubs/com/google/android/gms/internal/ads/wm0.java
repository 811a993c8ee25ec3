// Stand-in for the ads SDK's bundled Tink byte strings (not served here): an immutable copy of some bytes.
package com.google.android.gms.internal.ads;

public final class wm0 {
    private final byte[] bytes;

    private wm0(byte[] bytes) {
        this.bytes = bytes;
    }

    public static wm0 e(byte[] bytes) {
        return new wm0(bytes.clone());
    }

    public int l() {
        return bytes.length;
    }

    public byte[] e() {
        return bytes.clone();
    }
}
