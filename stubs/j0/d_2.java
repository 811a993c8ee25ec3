// Stand-in for the Play Billing purchases listener: told the outcome and the purchases found.
package j0;

import java.util.List;

import app.billing.BillingOutcome;

public interface d_2 {
    void onPurchaseResult(BillingOutcome result, List purchases);
}
