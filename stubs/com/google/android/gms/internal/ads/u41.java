// Stand-in for an ads SDK type-check callback (not served here).
package com.google.android.gms.internal.ads;

public interface u41 {
    void h(Object target, z2_2 options);
}
