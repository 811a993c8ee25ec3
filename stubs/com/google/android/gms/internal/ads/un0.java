// Stand-in for an ads SDK int receiver (not served here).
package com.google.android.gms.internal.ads;

public interface un0 {
    void H1(int value);
}
