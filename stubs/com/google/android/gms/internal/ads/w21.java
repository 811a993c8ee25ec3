// Stand-in for the ads SDK's bundled Tink hash types (not served here).
package com.google.android.gms.internal.ads;

public final class w21 {
    public static final w21 b = new w21();
    public static final w21 c = new w21();
    public static final w21 d = new w21();
    public static final w21 e = new w21();
    public static final w21 f = new w21();
}
