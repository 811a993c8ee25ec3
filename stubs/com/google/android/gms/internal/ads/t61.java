// Stand-in for the ads SDK's bundled Tink AES-CTR-HMAC AEAD key format proto (not served here): holds its parts; serializing is refused.
package com.google.android.gms.internal.ads;

public final class t61 {
    private x61 aesCtrKeyFormat;
    private u71 hmacKeyFormat;

    public static na1 v() {
        return new na1(new t61());
    }

    public static void A(t61 format, x61 aesCtrKeyFormat) {
        format.aesCtrKeyFormat = aesCtrKeyFormat;
    }

    public static void B(t61 format, u71 hmacKeyFormat) {
        format.hmacKeyFormat = hmacKeyFormat;
    }

    public byte[] c() {
        throw new UnsupportedOperationException("Tink protos are not available here");
    }
}
