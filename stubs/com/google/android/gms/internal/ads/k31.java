// Stand-in for the ads SDK's bundled Tink AES-GCM serialization registrar (not served here): its marker and the output-prefix to variant map.
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public final class k31 {
    public static final v41 a = new v41();

    public static x21 a(int outputPrefix) throws GeneralSecurityException {
        return f31.a(outputPrefix);
    }
}
