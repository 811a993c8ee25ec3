// Stand-in for the event-transport store's pending-events query (not served here): nothing is stored for upload.
package app.work2;

import java.util.Collections;

public final class p implements u3.i_2 {
    public p(int kind) {}

    @Override
    public Object a(Object database) {
        return Collections.emptyList();
    }
}
