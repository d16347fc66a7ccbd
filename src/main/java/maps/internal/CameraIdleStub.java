package maps.internal;

import maps.CameraIdleCallback;

import android.os.Parcel;

import com.google.android.gms.internal.maps.zzac;
import com.google.android.gms.internal.maps.zzad;
import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;

import model.RemoteCallbackHolder;

public abstract class CameraIdleStub extends zzb {
    public CameraIdleStub(String str) {
        super(str);
    }

    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        zzad markerDelegate = zzac.zzb(data.readStrongBinder());
        zzc.zzc(data);
        CameraIdleCallback cameraIdleCallback = (CameraIdleCallback) this;
        RemoteCallbackHolder remoteCallbackHolder = new RemoteCallbackHolder(markerDelegate);
        cameraIdleCallback.listener.onInfoWindowClick(remoteCallbackHolder);
        reply.writeNoException();
        return true;
    }
}
