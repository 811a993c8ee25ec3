// Stand-in for the ads SDK's bundled Tink proto parameters serialization (not served here): wraps key data.
package com.google.android.gms.internal.ads;

public final class e51 {
    public final a81 b;

    private e51(a81 keyData) {
        b = keyData;
    }

    public static e51 a(a81 keyData) {
        return new e51(keyData);
    }
}
