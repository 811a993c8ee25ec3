/*
 * Holds one int plus a fixed kind code and reuses that pair across several callback and version
 * interfaces. The kind decides what g does with the value and whether mapCode translates it. As a
 * ModuleVersions source it reports value as the local version and 0 as the remote one, which
 * ThemeUtil.compareVersion turns into a selection.
 */
package app.media;

import android.content.Context;
import android.os.Parcel;

import com.google.android.gms.internal.ads.ba;
import com.google.android.gms.internal.ads.c40;
import com.google.android.gms.internal.ads.dp;
import com.google.android.gms.internal.ads.ho0;
import com.google.android.gms.internal.ads.m30;
import com.google.android.gms.internal.ads.un0;
import com.google.android.gms.internal.ads.uw0;
import com.google.android.gms.internal.ads.wp;

public final class IntValue implements ModuleVersions, c40, m30, ho0, uw0 {
    public final int kind;
    public int value;

    public IntValue() {
        kind = 8;
        value = 2;
    }

    public IntValue(int i) {
        kind = 12;
        value=i;
    }

    public IntValue(IntValue intValue) {
        kind = 9;
        value=intValue.value;
    }

    public IntValue(int i, int j) {
        kind = j;
        value=i;
    }

    /**
     * Example: IntValue(4, 9, 1) stores 9, while IntValue(4, 9, 2) stores 4.
     */
    public IntValue(int i, int j, int kind) {
        this.kind = kind;
        // Kind 1 keeps the second value, every other kind the first
        if (kind != 1) {
            value = i;
            return;
        }
        value = j;
    }

    /**
     * Both branches return value, so every kind yields the boxed Integer.
     */
    @Override
    public final Object a_6() {
        switch(kind){
            default:
                return value;
            case 10:
                return value;
        }
    }

    /**
     * Only kind 1 translates. For example, value 23 becomes 15 and any unlisted value such as 7
     * becomes 0, while every other kind returns value unchanged.
     */
    public final int mapCode() {
        switch(kind){
            case 1:
                switch(value){
                    case 2:return 10;
                    case 5:return 11;
                    case 22:return 1073741824;
                    case 23:return 15;
                    case 29:return 12;
                    case 42:return 16;
                    default:return 0;
                }
            default:
                return value;
        }
    }

    @Override
    public final int getLocalVersion(Context context, String moduleId) {
        return this.value;
    }

    /**
     * Fixed at 0. With compareVersion, a positive value therefore gives selection -1, a negative
     * value gives 1, and 0 gives 0.
     */
    @Override
    public final int getRemoteVersion(Context context, String moduleId, boolean update) {
        return 0;
    }

    /**
     * o must match the type expected for the kind, or the cast throws ClassCastException. Kinds 3
     * and 5 both pass value to onCode. Any unlisted kind takes the dp branch, which writes value
     * into a parcel from V() and passes it to O1 with 7.
     */
    @Override
    public final void g(Object o) {

        switch(kind){
            default:
                ba proxy = (dp) o;
                Parcel parcel = proxy.V();
                parcel.writeInt(value);
                proxy.O1(parcel, 7);
            return;
            case 3:
                listeners.CodeListener listener = (listeners.CodeListener) o;
                listener.onCode(value);
            return;
            case 4:
                un0 receiver = (un0)o;
                receiver.H1(value);
            return;
            case 5:
                listeners.CodeListener otherListener = (listeners.CodeListener) o;
                otherListener.onCode(value);
            return;
            case 6:
                wp handler = (wp) o;
                handler.E(value);
            return;
        }
    }
}
