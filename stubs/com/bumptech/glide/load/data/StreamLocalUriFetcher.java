// Stand-in for Glide's local Uri stream fetcher (not served here): the content resolver and Uri to read from.
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

public class StreamLocalUriFetcher implements DataFetcher {
    public final ContentResolver resolver;
    public final Uri uri;

    public StreamLocalUriFetcher(ContentResolver resolver, Uri uri) {
        this.resolver = resolver;
        this.uri = uri;
    }
}
