// Stand-in for the measurement runtime: holds its components; nothing is measured, stored or sent.
package app.analytics;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class AnalyticsCore {
    public final AnalyticsLogger logger = new AnalyticsLogger();
    public final Config config = new Config();
    public final SessionStore sessionStore = new SessionStore();
    public final EventRecorder events = new EventRecorder();
    public final Object clock = new Object();
    public final ParamSanitizer sanitizer = new ParamSanitizer();
    public final ParamSanitizer resultSender = sanitizer;
    public final ConsentSettingsHolder settings = new ConsentSettingsHolder();
    public final PrefsHolder prefs = new PrefsHolder();
    public final TaskHelper taskHelper = new TaskHelper();
    public final NameFormatter nameFormatter = new NameFormatter();
    private final AppInstanceClient client = new AppInstanceClient();
    private final Tracker tracker = new Tracker();

    public static void checkLogger(AnalyticsLogger logger) {
        checkInitialized(logger);
    }

    public static void checkLoggerInitialized(AnalyticsLogger logger) {
        checkInitialized(logger);
    }

    public static void checkEventsInitialized(Object events) {
        checkInitialized(events);
    }

    public static void checkComponent(Object component) {
        checkInitialized(component);
    }

    public static void checkService(Object service) {
        checkInitialized(service);
    }

    public static void checkPrefs(PrefsHolder prefs) {
        checkInitialized(prefs);
    }

    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void failFast() {
        fail();
    }

    public static void fail() {
        throw new IllegalStateException("Measurement is not available here");
    }

    public boolean isEnabled() {
        return false;
    }

    public boolean status() {
        return false;
    }

    public AppInstanceClient serviceClient() {
        return client;
    }

    public Tracker timeTracker() {
        return tracker;
    }

    public Tracker getTracker() {
        return tracker;
    }

    // Every measurement flag is off here.
    public static final class Config {
        public boolean isEnabled(String appId, Object flag) {
            return false;
        }

        public boolean isFlagEnabled(String appId, Object flag) {
            return false;
        }
    }

    // Session values are kept in memory only; no session ever expires because none is recorded.
    public static final class SessionStore {
        public final AtomicBoolean startNewSession = new AtomicBoolean();
        public final AtomicLong sessionId = new AtomicLong();
        public final AtomicLong lastSessionTime = new AtomicLong();
        public final AtomicReference<String> ffrValue = new AtomicReference<>();

        public boolean isSessionExpired(long now) {
            return false;
        }
    }

    // Names are logged as they are.
    public static final class NameFormatter {
        public String formatName(String name) {
            return name;
        }

        public String formatParamName(String name) {
            return name;
        }
    }

    public static final class Tracker {
        public void markTime(long time) {
        }

        public void resetSession() {
        }
    }
}
