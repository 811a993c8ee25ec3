// Stand-in for the ads SDK's bundled Tink protobuf extension registry (not served here): empty.
package com.google.android.gms.internal.ads;

public final class ga1 {
    public static final ga1 b = new ga1();
}
