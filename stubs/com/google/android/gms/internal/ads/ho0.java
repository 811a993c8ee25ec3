// Stand-in for an ads SDK dispatch interface (not served here): applies itself to a target.
package com.google.android.gms.internal.ads;

public interface ho0 {
    void g(Object target);
}
