// Stand-in for the Play-services measurement client (not rebuilt here): queued tasks are dropped, so nothing is recorded.
package com.google.android.gms.internal.measurement;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class f1_2 {
    public void b(Runnable task) {
        // Analytics records nothing: the task is dropped unrun.
    }

    public int c(String name) {
        return 0;
    }

    public long d() {
        return System.currentTimeMillis();
    }

    public List f(String origin, String name) {
        return Collections.emptyList();
    }

    public Map g(String origin, String name, boolean includeInternal) {
        return Collections.emptyMap();
    }
}
