/*
 * Thread crash handler that writes the thread's name and the uncaught throwable to the level-2
 * channel of the owning scheduler's analytics logger.
 */
package app.analytics;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final WorkerScheduler owner;
    public final String threadName;


    public CrashHandler(WorkerScheduler scheduler, String name) {
        owner = scheduler;
        threadName = name;
    }

    @Override
    public final synchronized void uncaughtException(Thread t, Throwable e) {
        AnalyticsLogger logger = ((AnalyticsCore) owner.host).logger;
        AnalyticsCore.checkLogger(logger);
        // The method is synchronized, so crashes from several threads are logged one at a time.
        logger.level2Channel.logOneArg(threadName, e);
    }
}
