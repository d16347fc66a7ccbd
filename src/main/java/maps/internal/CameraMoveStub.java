package maps.internal;

import maps.CameraMoveCallback;

import android.os.Parcel;

import com.google.android.gms.internal.maps.zzac;
import com.google.android.gms.internal.maps.zzad;
import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;

import model.RemoteCallbackHolder;

public abstract class CameraMoveStub extends zzb {
    public CameraMoveStub(String str) {
        super(str);
    }

    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1:
                zzad startDelegate = zzac.zzb(data.readStrongBinder());
                zzc.zzc(data);
                ((CameraMoveCallback) this).listener.onMarkerDragStart(new RemoteCallbackHolder(startDelegate));
                break;
            case 2:
                zzad dragDelegate = zzac.zzb(data.readStrongBinder());
                zzc.zzc(data);
                ((CameraMoveCallback) this).listener.onMarkerDrag(new RemoteCallbackHolder(dragDelegate));
                break;
            case 3:
                zzad endDelegate = zzac.zzb(data.readStrongBinder());
                zzc.zzc(data);
                ((CameraMoveCallback) this).listener.onMarkerDragEnd(new RemoteCallbackHolder(endDelegate));
                break;
            default:
                return false;
        }
        reply.writeNoException();
        return true;
    }
}
