// Stand-in for Play services' base service client (not served here): it never connects, so it has no service.
package app.util;

public abstract class ServiceClient implements ApiClient {
    public Object getService() {
        throw new IllegalStateException("Play services are not available here");
    }
}
