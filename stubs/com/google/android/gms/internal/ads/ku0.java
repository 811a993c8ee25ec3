// Stand-in for the ads SDK's ad-load timing listener (not served here): the two callbacks it declares.
package com.google.android.gms.internal.ads;

public interface ku0 {
    void e(int event, long startMs);

    void i(int event, long startMs, String detail);
}
