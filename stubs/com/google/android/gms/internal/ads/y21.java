// Stand-in for the ads SDK's bundled Tink AES-CTR-HMAC AEAD parameters (not served here): key sizes, IV size, tag size, variant and hash.
package com.google.android.gms.internal.ads;

import keys.KeyParameters;

public class y21 extends KeyParameters {
    public int b;
    public int c;
    public int d;
    public int e;
    public x21 f;
    public w21 g;
}
