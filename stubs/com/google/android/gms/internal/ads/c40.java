// Stand-in for an ads SDK provider interface (not served here): hands out the provided value.
package com.google.android.gms.internal.ads;

public interface c40 {
    Object a_6();
}
