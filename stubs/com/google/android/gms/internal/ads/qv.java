// Stand-in for the ads SDK's bundled Tink AES-GCM key builder (not served here): takes the parts, but refuses to build a key.
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

import keymaterial.KeyMaterial;

public final class qv {
    public i31 s;
    public wm0 t;
    public Integer u;

    public qv(int kind) {}

    public KeyMaterial J() throws GeneralSecurityException {
        throw new GeneralSecurityException("Tink is not available here");
    }
}
