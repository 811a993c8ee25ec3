// Stand-in for the asset-pack session: there are no asset packs, so no job applies.
package app.assets;

import app.work2.Job;

public final class AssetPackSession {
    public Object execute(Job job) {
        return Boolean.FALSE;
    }
}
