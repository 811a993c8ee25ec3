/*
 * Runnable that runs one of two actions against the service's r component, with kind choosing
 * which. Kind 0 checks the app-instance client's thread and state, builds a request and posts a
 * task of kind 17 carrying the callback. Any other kind sends the current status to the callback
 * through the result sender.
 */
package app.analytics;

import app.task.TaskRunnable;
import com.google.android.gms.internal.measurement.k0_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ServiceRunnable implements Runnable {
    public final int kind;
    public final AppMeasurementDynamiteService service;
    public final k0_2 callback;

    public ServiceRunnable(AppMeasurementDynamiteService service, k0_2 callback, int kind) {
        this.kind = kind;
        this.service = service;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AppInstanceClient client = service.r.serviceClient();
                // Both checks run before the request is built, so a misuse fails before any task
                // is posted.
                client.checkThread();
                client.checkState();
                AppInfo request = client.buildRequest(false);
                client.post(new TaskRunnable(client, request, callback, 17));
                break;
            default:
                ParamSanitizer sender = service.r.resultSender;
                // Checks the sender component before use, the same pattern the other analytics
                // paths use with checkComponent and checkLogger.
                AnalyticsCore.checkComponent(sender);
                sender.sendResult(callback, service.r.status());
        }
    }
}
