// Stand-in for a Play Billing product of a product-details query.
package integration;

public final class Product {
    public String productType;
}
