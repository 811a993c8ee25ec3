// Stand-in for the asset-pack dependency provider: hands out the value it holds.
package app.common;

public final class ServiceProvider {
    public Object value;

    public Object get() {
        return value;
    }
}
