// Stand-in for the billing library's purchase-flow parameters builder.
package app.billing;

import java.util.ArrayList;

public final class LaunchParamsBuilder {
    public ArrayList productDetailsList;

    public LaunchParamsBuilder(int kind) {
    }

    public AdManager build() {
        return new AdManager(productDetailsList);
    }
}
