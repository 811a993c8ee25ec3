// Stand-in for the ads SDK's bundled Tink output variants (not served here).
package com.google.android.gms.internal.ads;

public final class x21 {
    public static final x21 b = new x21();
    public static final x21 c = new x21();
    public static final x21 d = new x21();
}
