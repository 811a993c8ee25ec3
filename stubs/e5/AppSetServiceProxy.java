// Stand-in for the Play-services app-set service proxy: the remote binder.
package e5;

import android.os.IBinder;

public final class AppSetServiceProxy {
    public final IBinder remote;

    public AppSetServiceProxy(IBinder remote) {
        this.remote = remote;
    }
}
