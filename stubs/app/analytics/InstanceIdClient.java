// Stand-in for the measurement service binder: there is no service, so there is no instance id and nothing is sent.
package app.analytics;

import android.os.Bundle;
import android.os.RemoteException;

public class InstanceIdClient {
    public String getAppInstanceId(AppInfo app) throws RemoteException {
        return null;
    }

    public void setDefaultEventParameters(Bundle params, AppInfo app) throws RemoteException {
    }
}
