// Stand-in for the ads SDK's WebView cookie task: the context and WebView it works for.
package app.cookies;

import android.content.Context;
import android.webkit.WebView;

public final class CookieTask {
    public Context context;
    public WebView webView;
}
