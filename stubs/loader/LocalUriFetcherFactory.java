// Stand-in for Glide's UriLoader.LocalUriFetcherFactory (not served here): makes a fetcher for a Uri.
package loader;

import android.net.Uri;

public interface LocalUriFetcherFactory {
    Object buildFetcher(Uri uri);
}
