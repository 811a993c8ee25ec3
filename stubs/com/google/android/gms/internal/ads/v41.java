// Stand-in for the ads SDK's bundled Tink registration marker (not served here).
package com.google.android.gms.internal.ads;

public final class v41 {
}
