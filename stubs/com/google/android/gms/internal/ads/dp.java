// Stand-in for an ads SDK binder proxy (not served here).
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public class dp extends ba implements ep {
    public dp(IBinder binder, String descriptor) {
        super(binder, descriptor, 0);
    }
}
