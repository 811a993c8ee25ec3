// Stand-in for the ads SDK's bundled Tink key data proto (not served here): type URL, value bytes and output prefix.
package com.google.android.gms.internal.ads;

public final class a81 {
    String typeUrl = "";
    byte[] value = new byte[0];
    int outputPrefix;

    public static z71 v() {
        return new z71();
    }

    public String B() {
        return typeUrl;
    }

    public byte[] A() {
        return value;
    }

    public int z() {
        return outputPrefix;
    }
}
