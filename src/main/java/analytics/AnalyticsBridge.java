/*
 * Implements AnalyticsApi by forwarding every call to the one wrapped service object. Each void
 * method wraps its arguments in a new task object and passes it to service.b. Four queries return
 * service results directly. The four string getters go through LocaleManagerApi.l with a fresh
 * e0_2, an int selector and a long value.
 */
package analytics;

import locale.LocaleManagerApi;

import android.os.Bundle;

import app.analytics.AnalyticsApi;

import com.google.android.gms.internal.measurement.a1_2;
import com.google.android.gms.internal.measurement.e0_2;
import com.google.android.gms.internal.measurement.f1_2;
import com.google.android.gms.internal.measurement.r0_2;
import com.google.android.gms.internal.measurement.s0_2;
import com.google.android.gms.internal.measurement.u0_2;

import java.util.List;
import java.util.Map;

public final class AnalyticsBridge implements AnalyticsApi {

    /**
     * Set once in the constructor and shared by every method, so all calls reach the same service
     * instance.
     */
    public final f1_2 service;

    public AnalyticsBridge(f1_2 service) {
        this.service = service;
    }

    @Override
    public void beginOperation(String name) {
        // getClass() throws NullPointerException when service is null, so a missing service fails
        // here, before any task object is built.
        service.getClass();
        service.b(new u0_2(service, name, 0));
    }

    @Override
    public void logEvent(String origin, String name, Bundle bundle) {
        service.getClass();
        service.b(new s0_2(service, origin, name, bundle, 0));
    }

    @Override
    public List getUserProperties(String origin, String name) {
        return this.service.f(origin, name);
    }

    @Override
    public void endOperation(String name) {
        service.getClass();
        // Same task type as beginOperation; only the final argument differs (1 here, 0 there), and
        // that is what tells the two operations apart.
        service.b(new u0_2(service, name, 1));
    }

    @Override
    public long getCurrentTime() {
        return this.service.d();
    }

    @Override
    public Map getUserPropertyMap(String origin, String name, boolean flag) {
        return this.service.g(origin, name, flag);
    }

    @Override
    public String getAppInstanceId() {
        service.getClass();
        // All four string getters share this call shape. Only the int (1 here, then 4, 3 and 0)
        // and the long (50 here, 500 elsewhere) change.
        return LocaleManagerApi.l(service, new e0_2(), 1, 50L);
    }

    @Override
    public void setDefaultEventParameters(Bundle bundle) {
        service.getClass();
        service.b(new r0_2(service, bundle, 0));
    }

    @Override
    public String getGmpAppId() {
        service.getClass();
        return LocaleManagerApi.l(service, new e0_2(), 4, 500L);
    }

    @Override
    public void logEventInternal(String origin, String name, Bundle bundle) {
        service.getClass();
        service.b(new a1_2(service, origin, name, bundle));
    }

    @Override
    public String getCurrentScreenName() {
        service.getClass();
        return LocaleManagerApi.l(service, new e0_2(), 3, 500L);
    }

    @Override
    public String getCurrentScreenClass() {
        service.getClass();
        return LocaleManagerApi.l(service, new e0_2(), 0, 500L);
    }

    @Override
    public int getMaxUserProperties(String name) {
        return this.service.c(name);
    }
}
