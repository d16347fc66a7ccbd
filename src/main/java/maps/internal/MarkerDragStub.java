/*
 * Dispatches marker drag transactions. Codes 1, 2 and 3 each read a marker binder and pass it,
 * wrapped in a Marker, to onMarkerDragStart, onMarkerDrag or onMarkerDragEnd on the callback's
 * MarkerRegistry. Each handled code ends with a no-exception reply, and other codes return false.
 */
package maps.internal;

import maps.MarkerDragCallback;

import android.os.Parcel;

import com.google.android.gms.internal.maps.zzac;
import com.google.android.gms.internal.maps.zzad;
import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;

import model.Marker;

public abstract class MarkerDragStub extends zzb {
    public MarkerDragStub(String descriptor) {
        super(descriptor);
    }

    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1:
                zzad startDelegate = zzac.zzb(data.readStrongBinder());
                zzc.zzc(data);
                ((MarkerDragCallback) this).listener.onMarkerDragStart(new Marker(startDelegate));
                break;
            case 2:
                zzad dragDelegate = zzac.zzb(data.readStrongBinder());
                zzc.zzc(data);
                ((MarkerDragCallback) this).listener.onMarkerDrag(new Marker(dragDelegate));
                break;
            case 3:
                zzad endDelegate = zzac.zzb(data.readStrongBinder());
                zzc.zzc(data);
                ((MarkerDragCallback) this).listener.onMarkerDragEnd(new Marker(endDelegate));
                break;
            // An unknown code returns before any reply is written, and the data parcel is left
            // unread.
            default:
                return false;
        }
        // Reached only through a break, so the header is written after the listener returns. If
        // the listener throws, no header is written here.
        reply.writeNoException();
        return true;
    }
}
