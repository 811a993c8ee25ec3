// Stand-in for the Play-services dynamic-module versions interface.
package app.media;

import android.content.Context;

public interface ModuleVersions {
    int getLocalVersion(Context context, String moduleId);

    int getRemoteVersion(Context context, String moduleId, boolean update);
}
