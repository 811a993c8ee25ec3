// Stand-in for Play-services measurement flag definitions: each flag holds its plain default.
package com.google.android.gms.internal.measurement;

public final class w6_2 {
    public static final w6_2 A = new w6_2(0L);
    public static final w6_2 v = new w6_2(0L);
    public static final w6_2 K = new w6_2("");
    public static final w6_2 e = new w6_2("");

    private final Object value;

    private w6_2(Object value) {
        this.value = value;
    }

    public Object b() {
        return value;
    }
}
