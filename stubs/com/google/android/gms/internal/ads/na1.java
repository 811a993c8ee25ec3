// Stand-in for the ads SDK's bundled Tink protobuf message builder (not served here): the message under construction is s.
package com.google.android.gms.internal.ads;

public final class na1 {
    public final Object s;

    public na1(Object message) {
        s = message;
    }

    // copyOnWrite: messages here are never shared, so there is nothing to copy.
    public void d() {}

    public Object b() {
        return s;
    }
}
