/*
 * Passes the message of each non-null ad event to AdManager.showMessage, together with the stored
 * context and two true flags. Null events are ignored.
 */
package app.ads;

import android.content.Context;

import client.AdEvent;
import client.AdCallback;

public final class EventListener extends AdCallback {

    public final admanager.AdManager manager;
    public final Context context;

    public EventListener(admanager.AdManager manager, Context context) {
        super();
        this.manager = manager;
        this.context = context;
    }

    @Override
    public final void onResult(AdEvent event) {
        if (event == null) {
            return;
        }
        // Throws NullPointerException here if manager is null, even though the next call is
        // static.
        manager.getClass();
        admanager.AdManager.showMessage(context, event.message, true, true);
    }
}
