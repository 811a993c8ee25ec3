// Stand-in for the ads SDK's WebView helper: there is no ads WebView here, so there is no cookie manager.
package app.ads;

import android.webkit.CookieManager;

public final class WebViewHelper {
    public CookieManager getCookieManager() {
        return null;
    }
}
