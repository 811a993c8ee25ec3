// Stand-in for the ads SDK's bundled Tink AES-GCM parameters (not served here): a type only.
package com.google.android.gms.internal.ads;

import keys.KeyParameters;

public class i31 extends KeyParameters {
}
