// Stand-in for the ads library's background query-info load: no ad network here, so it loads nothing.
package core;

import android.content.Context;

import app.ads.Callback;

import com.google.android.gms.internal.measurement.l3_2;

public final class AdLoadRunnable implements Runnable {
    public AdLoadRunnable(Context context, Callback request, l3_2 loadCallback) {
    }

    @Override
    public void run() {
    }
}
