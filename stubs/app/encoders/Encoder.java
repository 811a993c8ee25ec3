// Stand-in for the encoders' base interface.
package app.encoders;

import java.io.IOException;

public interface Encoder {
    void encode(Object value, Object context) throws IOException;
}
