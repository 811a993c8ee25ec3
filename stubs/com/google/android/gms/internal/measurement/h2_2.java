// Stand-in for the Play-services measurement default-event-params message: parameter names and a time, as bytes.
package com.google.android.gms.internal.measurement;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class h2_2 {
    final List<String> names = new ArrayList<>();
    long time;

    public static g2_2 u() {
        return new g2_2();
    }

    public static void G(long time, h2_2 message) {
        message.time = time;
    }

    // One line per parameter name.
    public byte[] c() {
        return String.join("\n", names).getBytes(StandardCharsets.UTF_8);
    }
}
