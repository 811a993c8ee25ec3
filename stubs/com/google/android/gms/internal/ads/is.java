// Stand-in for an ads SDK callback interface (not served here): one no-argument step.
package com.google.android.gms.internal.ads;

public interface is {
    void a();
}
