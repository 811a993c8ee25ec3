// Stand-in for the builder of the Play-services measurement default-event-params message.
package com.google.android.gms.internal.measurement;

public final class g2_2 {
    public final h2_2 s = new h2_2();

    public void e() {
        // The message is built in place; there is no copy to make.
    }

    public void h(k2_2 param) {
        s.names.add(param.name);
    }

    public Object c() {
        return s;
    }
}
