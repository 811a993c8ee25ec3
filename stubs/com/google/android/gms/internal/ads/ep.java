// Stand-in for an ads SDK binder interface (not served here).
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface ep extends IInterface {
}
