// Stand-in for the Play Billing product-details parameters: the product and its offer token, taken from the builder.
package o2;

import app.work2.ResourceAdapter;

public final class e_2 {
    public final Object productDetails;
    public final String offerToken;

    public e_2(ResourceAdapter builder) {
        productDetails = builder.primary;
        offerToken = (String) builder.secondary;
    }
}
