// Stand-in for the AndroidX core request-executor reply (not served here).
package app.callback;

public interface ResultHolder {

    void deliver(Object result);
}
