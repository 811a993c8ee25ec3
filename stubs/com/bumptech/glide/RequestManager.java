// Stand-in for Glide's RequestManager (not served here): starts image requests for one context.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class RequestManager {
    public final Glide r;
    public final Context s;

    public RequestManager(Glide glide, Context context) {
        r = glide;
        s = context;
    }

    public RequestBuilder k() {
        return new RequestBuilder(r, this, Drawable.class, s);
    }

    public RequestBuilder load(Object model) {
        return k().load(model);
    }
}
