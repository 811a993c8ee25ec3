// Stand-in for Play services' wrapped-object binder interface (not served here): a type only.
package b5;

public interface ObjectWrapper {
}
