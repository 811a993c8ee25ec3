// Stand-in for the measurement upload network callback interface.
package app.analytics;

import java.util.Map;

public interface ResponseListener {
    void onResponse(String appId, int status, Throwable error, byte[] response, Map headers);
}
