// Stand-in for the ads SDK's bundled Tink AES-CTR-HMAC serialization registrar (not served here): only its marker.
package com.google.android.gms.internal.ads;

public final class z21 {
    public static final v41 a = new v41();
}
