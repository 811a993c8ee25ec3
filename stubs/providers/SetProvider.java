// Stand-in for the component library's lazy set: providers are kept until the values are resolved.
package providers;

import java.util.HashSet;
import java.util.Set;

public final class SetProvider {
    public Set values;
    public final Set providers = new HashSet();
}
