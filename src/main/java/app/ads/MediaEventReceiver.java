/*
 * Broadcast receiver whose kind picks between two actions. One clears two flags in xr under the
 * xr.b lock, logs that ad debug logging enablement is out of date, then calls c_2.L. The other
 * stores HDMI audio plug changes in c_2.y.
 */
package app.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.internal.ads.xr;

public final class MediaEventReceiver extends BroadcastReceiver {

    public final int kind;

    /**
     * Gives kind 0, the flag-reset branch, whatever int is passed.
     */
    public MediaEventReceiver(int kind) {
        super();
        this.kind = 0;
    }

    public MediaEventReceiver() {
        super();
        kind = 1;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 0:
                synchronized (xr.b) {
                    xr.c = false;
                    xr.d = false;
                    Logger.log("Ad debug logging enablement is out of date.");
                }
                com.bumptech.glide.c_2.L(context);
                return;
            default:
                if ("android.media.action.HDMI_AUDIO_PLUG".equals(intent.getAction())) {
                    // A missing extra gives -1, which, like any value other than 0 or 1, leaves
                    // c_2.y unchanged. Unplugged (0) maps to 1 and plugged (1) maps to 2.
                    int plugged = intent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", -1);
                    if (plugged == 0) {
                        com.bumptech.glide.c_2.y = 1;
                    } else if (plugged == 1) {
                        com.bumptech.glide.c_2.y = 2;
                    }
                }
                return;
        }
    }
}
