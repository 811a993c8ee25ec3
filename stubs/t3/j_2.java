// Stand-in for the data-transport uploader, which holds the event store.
package t3;

import u3.d_2;

public final class j_2 {
    public final d_2 i;

    public j_2(d_2 store) {
        i = store;
    }
}
