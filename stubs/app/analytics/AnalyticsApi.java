// Stand-in for the measurement SDK's analytics API interface.
package app.analytics;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface AnalyticsApi {
    void beginOperation(String name);

    void logEvent(String origin, String name, Bundle bundle);

    List getUserProperties(String origin, String name);

    void endOperation(String name);

    long getCurrentTime();

    Map getUserPropertyMap(String origin, String name, boolean flag);

    String getAppInstanceId();

    void setDefaultEventParameters(Bundle bundle);

    String getGmpAppId();

    void logEventInternal(String origin, String name, Bundle bundle);

    String getCurrentScreenName();

    String getCurrentScreenClass();

    int getMaxUserProperties(String name);
}
