// Stand-in for the ads SDK's event relay (not served here): holds the listener that named events go to.
package app.relay;

import com.google.android.gms.internal.ads.xj;

public final class EventRelay {
    public xj listener;
}
