// Stand-in for Glide BaseRequestOptions (not served here): holds a load's cache strategy and signature.
package options;

import cache.DiskCacheStrategy;
import load.CacheKey;

public class BaseRequestOptions {
    public DiskCacheStrategy diskCacheStrategy;
    public CacheKey signature;

    /**
     * Glide's version also null-checks the signature and auto-clones.
     */
    public BaseRequestOptions signature(CacheKey signature) {
        this.signature = signature;
        return this;
    }
}
