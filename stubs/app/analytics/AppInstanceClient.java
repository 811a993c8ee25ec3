// Stand-in for the measurement service client: no measurement service is ever bound here, so posted calls are dropped.
package app.analytics;

public final class AppInstanceClient {
    public Object container;
    public InstanceIdClient service;

    public void checkThread() {
    }

    public void checkState() {
    }

    public AppInfo buildRequest(boolean withId) {
        return new AppInfo();
    }

    public void post(Runnable call) {
    }

    public void onServiceCallCompleted() {
    }
}
