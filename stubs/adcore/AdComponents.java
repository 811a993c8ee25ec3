// Stand-in for the ads SDK's component registry: holds the action opener and nothing else.
package adcore;

import adutil.AdActions;

public final class AdComponents {
    public static final AdComponents INSTANCE = new AdComponents();

    public final AdActions actions = new AdActions();
}
