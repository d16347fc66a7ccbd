/*
 * Receives binder transactions that deliver a snapshot and passes the Bitmap to the listener of
 * the BitmapCallback this object must also be. Code 1 carries the Bitmap as a parcelable, code 2
 * carries a binder that is unwrapped into the Bitmap, and any other code is declined.
 */
package maps.internal;

import maps.BitmapCallback;

import android.graphics.Bitmap;
import android.os.Parcel;

import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;

import wrapper.RemoteObject;
import wrapper.WrappedObject;

public abstract class BitmapStub extends zzb {
    public BitmapStub(final String descriptor) {
        super(descriptor);
    }

    @Override
    public final boolean zza(final int code, final Parcel data, final Parcel reply, final int flags) {
        if (code != 1) {
            if (code != 2) {
                // Returning false reports the code as unhandled and leaves the reply parcel
                // untouched.
                return false;
            }
            final RemoteObject remoteObject = WrappedObject.asInterface(data.readStrongBinder());
            zzc.zzc(data);
            ((BitmapCallback) this).listener.onSnapshotReady((Bitmap) WrappedObject.unwrap(remoteObject));
        } else {
            final Bitmap bitmap = (Bitmap) zzc.zza(data, Bitmap.CREATOR);
            zzc.zzc(data);
            ((BitmapCallback) this).listener.onSnapshotReady(bitmap);
        }
        reply.writeNoException();
        return true;
    }
}
