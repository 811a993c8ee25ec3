// Stand-in for WorkManager ListenableWorker.Result failure (not served here): a failed work result.
package results;

public final class FailureResult {
}
