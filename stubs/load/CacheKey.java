// Stand-in for Glide's cache Key (not served here): a key that writes itself into a digest.
package load;

import java.security.MessageDigest;

public interface CacheKey {
    void updateDigest(MessageDigest digest);
}
