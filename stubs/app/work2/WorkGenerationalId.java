// Stand-in for WorkManager's WorkGenerationalId (not served here): names the work that ran.
package app.work2;

public class WorkGenerationalId {
}
