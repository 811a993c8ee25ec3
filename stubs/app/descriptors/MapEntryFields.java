// Stand-in for the encoders' map-entry constants: the charset and the key and value fields.
package app.descriptors;

import app.encoders.FieldDescriptor;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

public final class MapEntryFields {
    public static final Charset CHARSET = StandardCharsets.UTF_8;
    public static final FieldDescriptor MAP_KEY = new FieldDescriptor("key", Collections.emptyMap());
    public static final FieldDescriptor MAP_VALUE = new FieldDescriptor("value", Collections.emptyMap());
}
