// Stand-in for the Play-services app-set client: like every client here, it never connects.
package e5;

import app.util.ApiClient;
import app.util.ServiceClient;

public final class AppSetClient extends ServiceClient implements ApiClient {
}
