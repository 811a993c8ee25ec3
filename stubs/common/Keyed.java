// Stand-in for a marker interface of bundled library holders (cloneable).
package common;

public interface Keyed extends Cloneable {
}
