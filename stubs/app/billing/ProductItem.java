// Stand-in for the billing library's product details: an offer and its token.
package app.billing;

public final class ProductItem {
    public Offer offer;

    public Offer getOffer() {
        return offer;
    }

    public static final class Offer {
        public String offerToken;
    }
}
