// Stand-in for Play Billing's broadcast-manager callback (not served here): a type only.
package app.work2;

public interface BillingCallback {
}
