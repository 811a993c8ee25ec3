// Stand-in for Glide ObjectKey (not served here): a signature key made from a string.
package signature;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import load.CacheKey;

/**
 * Equality is identity here; Glide's ObjectKey compares values.
 */
public final class ObjectKey implements CacheKey {
    private final String value;

    public ObjectKey(String value) {
        this.value = value;
    }

    @Override
    public void updateDigest(MessageDigest digest) {
        digest.update(value.getBytes(StandardCharsets.UTF_8));
    }
}
