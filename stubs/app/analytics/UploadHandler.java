// Stand-in for the measurement upload handler: nothing is uploaded, so responses are ignored.
package app.analytics;

import java.util.Map;

public final class UploadHandler {
    public Object clock;

    public void handleResponse(String appId, int status, Throwable error, byte[] response, Map headers) {
    }

    public Object clock() {
        return clock;
    }
}
