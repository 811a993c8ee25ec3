// Stand-in for the ads SDK's bundled Tink AEAD parameters builder and query-info generator (not served here): builds nothing.
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.security.GeneralSecurityException;

import adload.AdKind;
import com.google.android.gms.internal.measurement.l3_2;
import keys.KeyParameters;

public final class vn {
    // IV size, tag size and output variant, set by the key parsers.
    public int t;
    public int u;
    public x21 v;

    public vn() {}

    public vn(Object unused) {}

    public vn(Context context, AdKind kind, Object request, Object info, int flags) {}

    // No ads SDK here: no query info is made, so the callback is never called.
    public void P(l3_2 callback) {}

    // Key sizes (Q, R) and IV size (K): nothing is kept, as a0 and b0 refuse to build.
    public void Q(int keySize) {}

    public void K(int ivSize) {}

    public void R(int keySize) {}

    public KeyParameters a0() throws GeneralSecurityException {
        throw new GeneralSecurityException("Tink is not available here");
    }

    public i31 b0() throws GeneralSecurityException {
        throw new GeneralSecurityException("Tink is not available here");
    }
}
