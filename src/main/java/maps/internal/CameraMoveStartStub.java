package maps.internal;

import maps.CameraMoveStartCallback;

import android.os.Parcel;

import com.google.android.gms.internal.maps.zzac;
import com.google.android.gms.internal.maps.zzad;
import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;

import model.RemoteCallbackHolder;

public abstract class CameraMoveStartStub extends zzb {

    public CameraMoveStartStub(String str) {
        super(str);
    }

    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        zzad markerDelegate = zzac.zzb(data.readStrongBinder());
        zzc.zzc(data);
        CameraMoveStartCallback cameraMoveStartCallback = (CameraMoveStartCallback) this;
        RemoteCallbackHolder remoteCallbackHolder = new RemoteCallbackHolder(markerDelegate);
        cameraMoveStartCallback.listener.onInfoWindowClose(remoteCallbackHolder);
        reply.writeNoException();
        return true;
    }
}
