// Stand-in for the ads SDK's bundled Tink primitive made from a key (not served here): a type only.
package com.google.android.gms.internal.ads;

public final class f91 {
    public f91(v51 key) {}
}
