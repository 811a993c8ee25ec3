// Stand-in for Glide RequestOptions (not served here): options built from a disk cache strategy.
package request;

import cache.DiskCacheStrategy;
import options.BaseRequestOptions;

public class RequestOptions extends BaseRequestOptions {
    public static RequestOptions diskCacheStrategyOf(DiskCacheStrategy strategy) {
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy = strategy;
        return options;
    }
}
