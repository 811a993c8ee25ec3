// Stand-in for WorkManager's constraint-tracking worker log tag (not served here).
package logging;

public final class LogTags {
    public static final String TAG = "ConstraintTracking";
}
