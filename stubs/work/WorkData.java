// Stand-in for WorkManager Data (not served here): a work progress payload, empty in this build.
package work;

public final class WorkData {
}
