// Stand-in for Play services' remote call of the app-set-id client (not served here).
package app.util;

public interface RemoteCall {
    void requestAppSetId(ApiClient apiClient, Object taskSource);
}
