// Stand-in for the asset-pack state broadcast runnable: there are no asset packs, so it sends nothing.
package app.analytics;

import app.assets.AssetPackHost;

public final class PostedTask implements Runnable {
    public PostedTask(AssetPackHost host, Object state, int kind) {
    }

    @Override
    public void run() {
    }
}
