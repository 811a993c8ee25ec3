// Stand-in for Play Core's asset-pack service (not served here): only its logger, which writes to logcat.
package assets;

import android.util.Log;

public final class AssetPackService {
    public static final AssetPackService logger = new AssetPackService();

    public void log(String message, Object... args) {
        Log.i("AssetPackService", args.length == 0 ? message : String.format(message, args));
    }
}
