// Stand-in for Play services' lifecycle callback (not served here): each lifecycle step does nothing by default.
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

public class LifecycleCallback {
    // onCreate
    public void c(Bundle savedState) {}

    // onStart
    public void f() {}

    // onResume
    public void d() {}

    // onStop
    public void g() {}
}
