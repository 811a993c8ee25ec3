// Stand-in for the AppCompat PopupMenu (not served here): the framework PopupMenu holding the app's item listener.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;

public class PopupMenu extends android.widget.PopupMenu {

    /** The item listener. */
    public OnMenuItemClickListener menuItemClickListener;

    public PopupMenu(Context context, View anchor) {
        super(context, anchor);
    }

    // The item listener type; the item handling runs in the popup's menu callback.
    public interface OnMenuItemClickListener {
    }
}
