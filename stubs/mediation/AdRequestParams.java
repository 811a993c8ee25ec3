// Stand-in for the ads library's custom-event interstitial listener.
package mediation;

public interface AdRequestParams {
}
