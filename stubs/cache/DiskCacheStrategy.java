// Stand-in for Glide's DiskCacheStrategy (not served here): the named strategies a request can carry.
package cache;

public enum DiskCacheStrategy {
    STANDARD, DEFAULT
}
