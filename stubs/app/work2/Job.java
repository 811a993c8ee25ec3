// Stand-in for Play Core's asset-pack session job (not served here): no asset packs exist, so it carries nothing.
package app.work2;

import android.os.Bundle;

import app.assets.AssetPackSession;

public final class Job {
    public Job(AssetPackSession session, int code, Bundle bundle) {}
}
