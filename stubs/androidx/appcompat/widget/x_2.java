// Stand-in for the AppCompat PopupMenu (not served here): the framework PopupMenu holding the app's item listener.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;

public class x_2 extends PopupMenu {

    /** The item listener. */
    public v2_2 e;

    public x_2(Context context, View anchor) {
        super(context, anchor);
    }
}
