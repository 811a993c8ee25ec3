/*
 * Builds an immutable FieldDescriptor from a name and an optional parameter map keyed by class.
 * build copies the map, so putParam calls made later do not change descriptors already built; with
 * no map it uses an empty one.
 */
package app.analytics;

import app.encoders.FieldDescriptor;
import app.proto.Tag;
import app.proto.TagValue;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FieldDescriptorBuilder {

    public final String name;
    public Map params;

    public FieldDescriptorBuilder(String name, int unused) {
        params = null;
        this.name = name;
    }

    public FieldDescriptorBuilder(String name, HashMap params) {
        this.name = name;
        this.params = params;
    }

    public final FieldDescriptor build() {
        Map emptyMap;
        if (this.params == null) {
            emptyMap = Collections.emptyMap();
        } else {
            emptyMap = Collections.unmodifiableMap(new HashMap(this.params));
        }
        return new FieldDescriptor(this.name, emptyMap);
    }

    public final void putParam(TagValue param) {
        if (this.params == null) {
            this.params = new HashMap();
        }
        // Always stored under the Tag class key, so each call replaces the previous value and the
        // map holds at most one entry from this method.
        this.params.put(Tag.class, param);
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Returns the builder's own mutable map, which is null until a parameter is added or a map is
     * passed in.
     */
    public final Map getParams() {
        return this.params;
    }
}
