// Stand-in for WorkManager's StartStopToken (not served here): names one start of a piece of work.
package app.work;

public class StartStopToken {
}
