// Stand-in for the ads SDK's bundled Tink key consumed by a primitive (not served here): a type only.
package com.google.android.gms.internal.ads;

import keymaterial.KeyMaterial;

public class v51 extends KeyMaterial {
}
