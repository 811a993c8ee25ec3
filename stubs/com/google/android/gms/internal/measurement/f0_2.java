// Stand-in for the Play-services measurement event-editing rules engine: it holds no rules, so none applies.
package com.google.android.gms.internal.measurement;

import app.ads.MultiHolder;

public final class f0_2 {
    public final MultiHolder c = new MultiHolder(3);

    public boolean b(b_2 event) throws v0_2 {
        return false;
    }
}
