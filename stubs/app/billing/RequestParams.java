// Stand-in for a billing request parameter (a product type or a purchase token).
package app.billing;

public final class RequestParams {
    public String value;
}
