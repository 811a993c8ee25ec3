// Stand-in for the ads SDK's bundled Tink primitive constructor (not served here).
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

import keymaterial.KeyMaterial;

public interface i41 {
    Object j(KeyMaterial key) throws GeneralSecurityException;
}
