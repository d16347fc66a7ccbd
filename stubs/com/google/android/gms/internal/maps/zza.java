// Stand-in for Google Play services' base binder proxy of the maps API.
package com.google.android.gms.internal.maps;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.datastore.preferences.protobuf.k0_2;

public class zza implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public zza(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    public final Parcel zza() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /**
     * A RemoteException is wrapped in unchecked k0_2 here, whereas the Play services proxy
     * rethrows it as a checked RemoteException.
     */
    public final Parcel zzJ(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException e) {
            reply.recycle();
            throw new k0_2(e);
        } finally {
            data.recycle();
        }
    }

    public final String getId() {
        Parcel reply = zzJ(2, zza());
        String id = reply.readString();
        reply.recycle();
        return id;
    }

    public final void zzc(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
