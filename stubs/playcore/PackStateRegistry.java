// Stand-in for the Play Core asset-pack state registry.
package playcore;

import java.util.HashMap;
import java.util.Map;

public final class PackStateRegistry {
    public final Map states = new HashMap();
}
