// Stand-in for the ads SDK's ad request: wraps what its builder collected; no ad is ever fetched with it.
package app.ads;

import app.util.DelayHelper;

public final class Callback {
    public final Object request;

    public Callback(DelayHelper builder) {
        this.request = builder;
    }
}
