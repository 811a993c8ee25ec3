// Stand-in for the ads SDK's banner view (not served here): a plain empty frame; a load fetches nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.ads.Callback;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // loadAd: no ads are served here, so the view stays empty.
    public void a(Callback request) {}
}
