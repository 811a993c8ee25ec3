// Stand-in for the ads SDK's initialization-complete listener (not served here): there is nothing to hear.
package app.ui;

public final class AdInitListener {
}
