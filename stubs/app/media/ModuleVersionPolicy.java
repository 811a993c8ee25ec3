// Stand-in for the Play-services dynamic-module version policy interface.
package app.media;

import android.content.Context;

public interface ModuleVersionPolicy {
    VersionSelection compareVersion(Context context, String moduleId, ModuleVersions versions);
}
