// Stand-in for the Play Billing immutable list: an unmodifiable copy.
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class t2_2 {
    public static List o(ArrayList items) {
        return Collections.unmodifiableList(new ArrayList(items));
    }
}
