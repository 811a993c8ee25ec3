// Stand-in for the ads SDK's remote string source: there is no ads service, so it has nothing to tell.
package adinfo;

import android.os.RemoteException;

public class InfoSource {
    public String fetchInfo() throws RemoteException {
        return null;
    }
}
