// Stand-in for the asset-pack state publisher: there is no state to publish.
package app.assets;

public final class Publisher {
    public void publish() {
    }
}
