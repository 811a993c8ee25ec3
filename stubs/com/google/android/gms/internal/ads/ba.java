// Stand-in for Play services' binder proxy base (not served here): writes the interface token and transacts on the binder.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class ba implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    public ba(IBinder binder, String descriptor, int kind) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    public Parcel V() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    // Sends data (then recycled) and returns the reply; a remote failure is rethrown unchecked.
    public Parcel U(Parcel data, int code) {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            reply.recycle();
            throw new IllegalStateException(e);
        } finally {
            data.recycle();
        }
        return reply;
    }

    public Parcel W(Parcel data, int code) {
        return U(data, code);
    }

    public void O1(Parcel data, int code) {
        U(data, code).recycle();
    }
}
