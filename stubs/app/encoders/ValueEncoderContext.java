// Stand-in for the encoders' value context: writes single values.
package app.encoders;

import java.io.IOException;

public interface ValueEncoderContext {
    ValueEncoderContext addString(String value) throws IOException;

    ValueEncoderContext addBoolean(boolean value) throws IOException;
}
