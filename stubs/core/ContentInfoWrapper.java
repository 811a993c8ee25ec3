// Stand-in for AndroidX ContentInfoCompat.Compat (not served here).
package core;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentInfoWrapper {
    ClipData getClip();

    int getFlags();

    int getSource();

    ContentInfo getContentInfo();
}
