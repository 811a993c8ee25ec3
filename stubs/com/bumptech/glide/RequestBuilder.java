// Stand-in for Glide's RequestBuilder (not served here): decodes the resource id, Uri or bytes given and sets it on the view, on the caller's thread.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

import options.BaseRequestOptions;

public class RequestBuilder {
    private final Context context;
    private Object model;

    public RequestBuilder(Glide glide, RequestManager manager, Class<?> resourceClass, Context context) {
        this.context = context;
    }

    public RequestBuilder load(Object model) {
        this.model = model;
        return this;
    }

    // Nothing is cached here, so cache options and signatures have nothing to change.
    public RequestBuilder apply(BaseRequestOptions options) {
        return this;
    }

    // Resource ids and android.resource Uris are read through the context, which already applies its theme.
    public RequestBuilder x(RequestBuilder request) {
        return request;
    }

    public RequestBuilder j() {
        return this;
    }

    // A model that cannot be read throws, so callers' own fallbacks run.
    public void into(ImageView view) {
        // No main-thread check is made here, unlike Glide, which throws when into is called off
        // the main thread.
        view.setImageDrawable(decode());
    }

    private Drawable decode() {
        if (model instanceof Integer) {
            return context.getDrawable((Integer) model);
        }
        Bitmap bitmap = null;
        if (model instanceof byte[]) {
            byte[] bytes = (byte[]) model;
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } else if (model instanceof Uri) {
            try (InputStream in = context.getContentResolver().openInputStream((Uri) model)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read " + model, e);
            }
        }
        // Any other model, such as a String path or URL, also ends up here and throws, where Glide
        // would load it.
        if (bitmap == null) {
            throw new IllegalStateException("Cannot decode " + model);
        }
        return new BitmapDrawable(context.getResources(), bitmap);
    }
}
