// Stand-in for a Play-services measurement callback that stores a runtime value under a key.
package com.google.android.gms.internal.measurement;

import app.work2.KeyedValueStore;

public interface v_2 {
    KeyedValueStore k(n_2 value);
}
