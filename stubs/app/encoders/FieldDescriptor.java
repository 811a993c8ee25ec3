// Stand-in for the encoders' field descriptor: a field name (its properties are not used here).
package app.encoders;

import java.util.Map;

public final class FieldDescriptor {
    public final String name;

    public FieldDescriptor(String name, Map properties) {
        this.name = name;
    }
}
