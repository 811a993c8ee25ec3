// Stand-in for the encoder library's protobuf encoder context: the stream and the encoders it writes with.
package proto;

import app.encoders.EncoderRegistry;

import java.io.OutputStream;
import java.util.Map;

public final class ProtobufDataEncoderContext {
    final OutputStream output;
    final Map objectEncoders;
    final Map valueEncoders;
    final EncoderRegistry fallbackEncoder;

    /**
     * Only stores its arguments, unlike the library's context, which also writes protobuf fields.
     */
    public ProtobufDataEncoderContext(OutputStream output, Map objectEncoders, Map valueEncoders, EncoderRegistry fallbackEncoder) {
        this.output = output;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }
}
