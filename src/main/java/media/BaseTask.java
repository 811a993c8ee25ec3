/*
 * Base for jobs with a result: call() computes it and done(result) receives it, while run() only
 * calls call() and drops the result, so done() is never reached that way.
 */
package media;

// Background task: prepare() runs on the caller's thread, call() on an executor (through
// HandlerRunnable), done() back on the main thread with call()'s result
public abstract class BaseTask implements Runnable {

    public void prepare() {
    }

    public abstract Object call();

    public void done(Object result) {
    }

    @Override
    public void run() {
        call();
    }
}
