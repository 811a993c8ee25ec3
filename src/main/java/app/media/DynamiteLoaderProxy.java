/*
 * Client-side calls over an IBinder for the IDynamiteLoader interface name. Each method gets a
 * parcel from V(), writes its arguments in a fixed order, and hands the parcel to U along with a
 * per-method number. The reply is turned into a WrappedObject through ln0.j. The methods differ
 * only in their argument layout and that number.
 */
package app.media;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.ba;
import com.google.android.gms.internal.ads.ln0;

import dynamic.WrappedObject;

public final class DynamiteLoaderProxy extends ba {
    public DynamiteLoaderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader", 2);
    }

    public final WrappedObject loadModule(dynamic.WrappedObject wrapper, String str, int i) {
        Parcel parcel = V();
        ipc.ParcelWriter.writeBinder(parcel, wrapper);
        parcel.writeString(str);
        parcel.writeInt(i);
        Parcel reply = U(parcel, 2);
        return ln0.j(reply);
    }

    public final WrappedObject loadModuleFallback(dynamic.WrappedObject wrapper, String str, int i, dynamic.WrappedObject extraWrapper) {
        Parcel parcel = V();
        ipc.ParcelWriter.writeBinder(parcel, wrapper);
        parcel.writeString(str);
        parcel.writeInt(i);
        ipc.ParcelWriter.writeBinder(parcel, extraWrapper);
        Parcel reply = U(parcel, 8);
        return ln0.j(reply);
    }

    public final WrappedObject loadModuleLegacy(dynamic.WrappedObject wrapper, String str, int i) {
        Parcel parcel = V();
        ipc.ParcelWriter.writeBinder(parcel, wrapper);
        parcel.writeString(str);
        parcel.writeInt(i);
        Parcel reply = U(parcel, 4);
        return ln0.j(reply);
    }

    /**
     * The boolean is sent as int 1 or 0, followed by the long. Parcel data is read sequentially,
     * so the write order here must match the order the receiving side reads.
     */
    public final WrappedObject loadModuleDelayed(dynamic.WrappedObject wrapper, String str, boolean z, long j) {
        Parcel parcel = V();
        ipc.ParcelWriter.writeBinder(parcel, wrapper);
        parcel.writeString(str);
        parcel.writeInt(z ? 1 : 0);
        parcel.writeLong(j);
        Parcel reply = U(parcel, 7);
        return ln0.j(reply);
    }
}
