// Stand-in for the billing library's purchase-flow parameters (the products to buy).
package app.billing;

import java.util.List;

public final class AdManager {
    public final List productDetailsList;

    public AdManager(List productDetailsList) {
        this.productDetailsList = productDetailsList;
    }
}
