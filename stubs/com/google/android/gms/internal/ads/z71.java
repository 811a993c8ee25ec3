// Stand-in for the ads SDK's bundled Tink key data builder (not served here).
package com.google.android.gms.internal.ads;

public final class z71 {
    private final a81 keyData = new a81();

    public void f(String typeUrl) {
        keyData.typeUrl = typeUrl;
    }

    public void g(byte[] value) {
        keyData.value = value;
    }

    public void e(int outputPrefix) {
        keyData.outputPrefix = outputPrefix;
    }

    public a81 b() {
        return keyData;
    }
}
