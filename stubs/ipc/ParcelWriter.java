// Stand-in for the Play-services parcel helper: writes a wrapper as its binder.
package ipc;

import android.os.Parcel;

import dynamic.WrappedObject;

public final class ParcelWriter {
    public static void writeBinder(Parcel parcel, WrappedObject value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
