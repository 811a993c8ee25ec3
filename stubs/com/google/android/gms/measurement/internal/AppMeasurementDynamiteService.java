// Stand-in for the Play-services measurement service (not rebuilt here): it offers no binding.
package com.google.android.gms.measurement.internal;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.analytics.AnalyticsCore;

public class AppMeasurementDynamiteService extends Service {
    public AnalyticsCore r;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
