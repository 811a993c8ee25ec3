// Stand-in for the ads SDK's named-event listener (not served here): records nothing.
package com.google.android.gms.internal.ads;

import java.util.Map;

public class qu implements xj {
    @Override
    public void b(String name, Map params) {}
}
