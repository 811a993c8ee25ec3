// Stand-in for the ads SDK's bundled Tink AES-EAX serialization registrar (not served here): its marker and the output-prefix to variant map.
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public final class f31 {
    public static final v41 a = new v41();

    // The inverse of the prefix codes that WidgetCallbacks.f writes for each variant.
    public static x21 a(int outputPrefix) throws GeneralSecurityException {
        switch (outputPrefix) {
            case 2:
                return x21.b;
            case 5:
                return x21.c;
            case 4:
                return x21.d;
            default:
                throw new GeneralSecurityException("Unknown output prefix " + outputPrefix);
        }
    }
}
