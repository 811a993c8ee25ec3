// Stand-in for an instance of the protobuf encoder's field-tag annotation (not served here).
package app.proto;

import java.lang.annotation.Annotation;

public final class TagValue implements Tag {
    @Override
    public Class<? extends Annotation> annotationType() {
        return Tag.class;
    }
}
