// Stand-in for an ads SDK int handler (not served here).
package com.google.android.gms.internal.ads;

public interface wp {
    void E(int value);
}
