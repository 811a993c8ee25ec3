// Stand-in for the data-transport upload request: address, body and key.
package m3;

import java.net.URL;

public final class b_2 {
    public final URL a;
    public final Object b;
    public final String c;

    public b_2(URL url, Object body, String apiKey) {
        a = url;
        b = body;
        c = apiKey;
    }
}
