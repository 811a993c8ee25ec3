// Stand-in for the ads SDK's bundled Tink key parser (not served here).
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

import keymaterial.KeyMaterial;

public interface tz {
    KeyMaterial l(g51 serialization) throws GeneralSecurityException;
}
