// Stand-in for the Install Referrer binder proxy of Play-services measurement: plain binder calls through ba.
package com.google.android.gms.internal.measurement;

import android.os.IBinder;

import com.google.android.gms.internal.ads.ba;

public final class z_2 extends ba implements b0_2 {
    public z_2(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor, kind);
    }
}
