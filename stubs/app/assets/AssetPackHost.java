// Stand-in for the asset-pack service host: its handler, publisher provider and session.
package app.assets;

import android.os.Handler;
import android.os.Looper;

public final class AssetPackHost {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Object publisherProvider;
    public AssetPackSession session;
}
