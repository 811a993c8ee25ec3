// Stand-in for the host of the measurement upload job service.
package app.assets;

public final class JobHost {
    public Object service;
}
