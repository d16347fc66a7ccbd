/*
 * Handles the info window close transaction. Code 1 reads the marker's binder, wraps it in a
 * Marker and passes it to onInfoWindowClose on the callback's MarkerRegistry, then writes a
 * no-exception reply. Other codes return false.
 */
package maps.internal;

import maps.InfoWindowCloseCallback;

import android.os.Parcel;

import com.google.android.gms.internal.maps.zzac;
import com.google.android.gms.internal.maps.zzad;
import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;

import model.Marker;

public abstract class InfoWindowCloseStub extends zzb {

    public InfoWindowCloseStub(String descriptor) {
        super(descriptor);
    }

    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        zzad markerDelegate = zzac.zzb(data.readStrongBinder());
        zzc.zzc(data);
        // The cast assumes this stub is an InfoWindowCloseCallback; any other subclass would throw
        // ClassCastException.
        InfoWindowCloseCallback infoWindowCloseCallback = (InfoWindowCloseCallback) this;
        Marker marker = new Marker(markerDelegate);
        infoWindowCloseCallback.listener.onInfoWindowClose(marker);
        reply.writeNoException();
        return true;
    }
}
