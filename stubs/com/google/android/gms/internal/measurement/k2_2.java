// Stand-in for the builder of one Play-services measurement event parameter (its name).
package com.google.android.gms.internal.measurement;

public final class k2_2 {
    String name = "";

    public void g(String name) {
        this.name = name;
    }
}
