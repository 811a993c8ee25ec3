// Stand-in for Glide (not served here): hands out request managers that decode images straight into views.
package com.bumptech.glide;

import android.content.Context;

public final class Glide {
    private static final Glide INSTANCE = new Glide();

    private Glide() {
    }

    public static RequestManager with(Context context) {
        return INSTANCE.c(context);
    }

    public static Glide get(Context context) {
        return INSTANCE;
    }

    public RequestManager c(Context context) {
        return new RequestManager(this, context);
    }
}
