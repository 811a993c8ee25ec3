// Stand-in for the billing library's purchases-query parameters (the product type).
package app.billing.query;

import app.billing.RequestParams;

public final class ProductQuery {
    public ProductQuery(RequestParams params) {
    }
}
