// Stand-in for a Play-services API client: states the minimum services version it needs.
package apis;

public class ApiClient {
    public int getMinVersion() {
        return 0;
    }
}
