/*
 * Source of a flag's current value. ConfigFlag calls get() when refreshing caches and when reading
 * a flag.
 */
package app.analytics;

public interface FlagSupplier {
    Object get();
}
