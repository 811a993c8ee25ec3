/*
 * Holds one flag with a default and an optional supplier, and resolves it in getValue. A non-null
 * override wins, and a null FlagStore.current yields the default. On the main thread only
 * cachedValue is read, under the class-wide LOCK. Off the main thread every flag in
 * MeasurementFlags.all first gets its cache refilled from its supplier, and then this flag's own
 * supplier is queried live.
 */
package app.analytics;

import app.flags.FlagStore;
import app.media.ThemeUtil;

import java.util.List;

public final class ConfigFlag {
    public static final Object LOCK = new Object();
    public final Object cacheLock = new Object();
    /**
     * Written only under LOCK by the refresh loop. Null means nothing is cached, which the
     * main-thread path turns into defaultValue.
     */
    public volatile Object cachedValue = null;
    public final String key;
    public final Object defaultValue;
    public final Object overrideValue;
    public final FlagSupplier provider;

    public ConfigFlag(String key, Object defaultValue, Object overrideValue, FlagSupplier provider) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.overrideValue = overrideValue;
        this.provider = provider;
    }


    public final Object getValue(Object override) {

        synchronized (this.cacheLock) {

        }

        if (override != null) {
            return override;
        } else if (FlagStore.current == null) {
            return this.defaultValue;
        } else {
            synchronized (LOCK) {
                if (ThemeUtil.isMainThread()) {
                    return cachedValue == null ? defaultValue : cachedValue;
                }
            }

            try {
                // Each flag's cache is replaced, even with null when it has no supplier or its
                // supplier throws IllegalStateException. A SecurityException ends the loop, and
                // flags not yet reached keep their old cache.
                for (ConfigFlag flag : (List<ConfigFlag>) MeasurementFlags.all) {
                    if (ThemeUtil.isMainThread()) {
                        throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
                    }

                    Object value = null;
                    try {
                        FlagSupplier valueProvider = flag.provider;
                        if (valueProvider != null) {
                            value = valueProvider.get();
                        }
                    } catch (IllegalStateException ignored) {
                    }

                    synchronized (LOCK) {
                        flag.cachedValue = value;
                    }
                }
            } catch (SecurityException ignored) {
            }

            FlagSupplier flagSupplier = this.provider;
            if (flagSupplier == null) {
                return defaultValue;
            }

            // Both exceptions map to defaultValue, so a failing supplier never escapes getValue.
            try {
                return flagSupplier.get();
            } catch (SecurityException ignored) {
                return defaultValue;
            } catch (IllegalStateException ignored) {
                return defaultValue;
            }
        }
    }

}
