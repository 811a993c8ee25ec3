// Stand-in for Glide's Encoder (not served here).
package encode;

import java.io.File;

public interface Encoder {
    boolean encode(Object data, File file, EncodeOptions options);
}
