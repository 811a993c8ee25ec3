// Stand-in for the data-transport upload response: status, redirect and requested wait.
package m3;

import java.net.URL;

public final class c_2 {
    public final int status;
    public final URL redirect;
    public final long nextRequestMs;

    public c_2(int status, URL redirect, long nextRequestMs) {
        this.status = status;
        this.redirect = redirect;
        this.nextRequestMs = nextRequestMs;
    }
}
