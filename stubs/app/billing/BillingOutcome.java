// Stand-in for the billing library's result: its response code.
package app.billing;

public final class BillingOutcome {
    public final int responseCode;

    public BillingOutcome(int responseCode) {
        this.responseCode = responseCode;
    }
}
