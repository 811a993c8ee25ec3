// Stand-in for the ads SDK's bundled Tink parameters parser (not served here).
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

import keys.KeyParameters;

public interface ok {
    KeyParameters p(e51 serialization) throws GeneralSecurityException;
}
