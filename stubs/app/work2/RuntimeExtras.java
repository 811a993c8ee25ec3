// Stand-in for WorkManager's WorkerParameters.RuntimeExtras (not served here): extras handed to a started worker.
package app.work2;

public class RuntimeExtras {
}
