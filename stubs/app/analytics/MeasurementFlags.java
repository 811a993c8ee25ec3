// Stand-in for the measurement feature flags: every flag is off and no remote flag is registered.
package app.analytics;

import java.util.List;

public final class MeasurementFlags {
    public static final Object resetOnSessionTimeout = "reset_on_session_timeout";
    public static final Object addAibParam = "add_aib_param";
    public static final Object logSsrEvent = "log_ssr_event";
    public static final Object compareSettingsFlag = "compare_settings";
    public static final List all = List.of();
}
