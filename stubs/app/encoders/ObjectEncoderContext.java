// Stand-in for the encoders' object context: adds named fields.
package app.encoders;

import java.io.IOException;

public interface ObjectEncoderContext {
    ObjectEncoderContext addObject(FieldDescriptor field, Object value) throws IOException;

    ObjectEncoderContext addLong(FieldDescriptor field, long value) throws IOException;
}
