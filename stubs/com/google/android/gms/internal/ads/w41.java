// Stand-in for the ads SDK's bundled Tink parameters serializer (not served here).
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

import keys.KeyParameters;

public interface w41 {
    e51 f(KeyParameters parameters) throws GeneralSecurityException;
}
