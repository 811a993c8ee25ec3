// Stand-in for the ads SDK's singleton registry: holds its WebView and dialog helpers.
package app.core;

import app.ads.DialogFactory;
import app.ads.WebViewHelper;

public final class AppController {
    public static final AppController instance = new AppController();

    public final WebViewHelper webViewHelper = new WebViewHelper();
    public final DialogFactory dialogFactory = new DialogFactory();
}
