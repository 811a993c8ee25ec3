/*
 * Describes a clipboard entry by content URI, thumbnail URI, clip description and opaque payload,
 * with a release() hook.
 */
package app.worker;

import android.content.ClipDescription;
import android.net.Uri;

public interface ClipboardItem {

   public  Uri getUri();

    public  Uri getThumbnailUri();

   public  ClipDescription getDescription();

    public void release();

    public Object getPayload();
}
