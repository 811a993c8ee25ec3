// Stand-in for Glide's FactoryPools (not served here, under the name the code uses): no pool is made.
package com.google.android.gms.internal.measurement;

public final class h3 {
    /** threadSafe(size, factory): the digest pool of an unreached role; none is made here. */
    public static Object o(int size, Object factory) {
        return null;
    }
}
