// Stand-in for the ads SDK's result callback base (not served here).
package client;

public abstract class AdCallback {
    public abstract void onResult(AdEvent event);
}
