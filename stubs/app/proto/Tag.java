// Stand-in for the protobuf encoder's field-tag annotation (not served here): used only as a map key.
package app.proto;

public @interface Tag {
}
