// Stand-in for the ads SDK's ad request builder (not served here): collects extras; role 0 holds a font callback.
package app.util;

import android.os.Bundle;

public final class DelayHelper {
    public final Bundle extras = new Bundle();
    public Object callback;

    // kind 25 is the ad request builder; the other role only uses callback.
    public DelayHelper(int kind) {}

    public void putExtras(Bundle bundle) {
        extras.putAll(bundle);
    }
}
