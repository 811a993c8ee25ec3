/*
 * Client-side calls over an IBinder for the IDynamiteLoaderV2 interface name, using the same
 * write, U, then ln0.j pattern as DynamiteLoaderProxy.
 */
package app.media;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.ba;
import com.google.android.gms.internal.ads.ln0;

import dynamic.WrappedObject;

public final class DynamiteLoaderV2Proxy extends ba {
    public DynamiteLoaderV2Proxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2", 2);
    }

    public final WrappedObject loadModuleV2(dynamic.WrappedObject wrapper, String str, int i, dynamic.WrappedObject extraWrapper) {
        Parcel parcel = V();
        ipc.ParcelWriter.writeBinder(parcel, wrapper);
        parcel.writeString(str);
        parcel.writeInt(i);
        // The second wrapper goes last, after the int, so a sequential reader sees wrapper,
        // string, int, wrapper.
        ipc.ParcelWriter.writeBinder(parcel, extraWrapper);
        Parcel reply = U(parcel, 2);
        return ln0.j(reply);
    }

    /**
     * Writes the same four arguments in the same order as loadModuleV2; only the number given to U
     * differs, 3 instead of 2.
     */
    public final WrappedObject loadModuleV2Fallback(dynamic.WrappedObject wrapper, String str, int i, dynamic.WrappedObject extraWrapper) {
        Parcel parcel = V();
        ipc.ParcelWriter.writeBinder(parcel, wrapper);
        parcel.writeString(str);
        parcel.writeInt(i);
        ipc.ParcelWriter.writeBinder(parcel, extraWrapper);
        Parcel reply = U(parcel, 3);
        return ln0.j(reply);
    }
}
