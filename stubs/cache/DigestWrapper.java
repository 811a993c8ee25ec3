// Stand-in for Glide's poolable digest container (not served here): holds one message digest.
package cache;

import java.security.MessageDigest;

public class DigestWrapper {
    public final MessageDigest digest;

    public DigestWrapper(MessageDigest digest) {
        this.digest = digest;
    }
}
