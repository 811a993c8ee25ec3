// Stand-in for the data-transport library's context provider.
package dependency;

import android.content.Context;

public final class ContextProvider {
    private final Context context;

    public ContextProvider(Context context) {
        this.context = context;
    }

    public Context provide() {
        return context;
    }
}
