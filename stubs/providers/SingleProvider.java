// Stand-in for the component library's optional provider: its delegate may be set once.
package providers;

import app.work2.ProviderHolder;

import inject.Provider;

public final class SingleProvider {
    public static final Provider EMPTY = () -> null;

    public Provider delegate = EMPTY;
    public ProviderHolder pendingHolder;
}
