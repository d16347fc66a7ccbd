/*
 * Handles the info window click transaction. Code 1 reads the marker's binder, wraps it in a
 * Marker and passes it to onInfoWindowClick on the callback's MarkerRegistry, then writes a
 * no-exception reply. Other codes return false.
 */
package maps.internal;

import maps.InfoWindowClickCallback;

import android.os.Parcel;

import com.google.android.gms.internal.maps.zzac;
import com.google.android.gms.internal.maps.zzad;
import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;

import model.Marker;

public abstract class InfoWindowClickStub extends zzb {
    public InfoWindowClickStub(String descriptor) {
        super(descriptor);
    }

    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        zzad markerDelegate = zzac.zzb(data.readStrongBinder());
        zzc.zzc(data);
        // The cast assumes this stub is an InfoWindowClickCallback; any other subclass would throw
        // ClassCastException.
        InfoWindowClickCallback infoWindowClickCallback = (InfoWindowClickCallback) this;
        Marker marker = new Marker(markerDelegate);
        infoWindowClickCallback.listener.onInfoWindowClick(marker);
        reply.writeNoException();
        return true;
    }
}
