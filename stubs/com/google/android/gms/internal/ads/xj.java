// Stand-in for the ads SDK's named-event listener (not served here).
package com.google.android.gms.internal.ads;

import java.util.Map;

public interface xj {
    void b(String name, Map params);
}
