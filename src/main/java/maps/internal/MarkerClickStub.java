/*
 * Handles code 1 by turning the incoming binder into a marker delegate, wrapping it in a Marker
 * and asking the MarkerClickCallback's listener whether it handled the click.
 */
package maps.internal;

import maps.MarkerClickCallback;

import android.os.Parcel;

import com.google.android.gms.internal.maps.zzac;
import com.google.android.gms.internal.maps.zzad;
import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;

import model.Marker;

public abstract class MarkerClickStub extends zzb {
    public MarkerClickStub(final String descriptor) {
        super(descriptor);
    }

    @Override
    public final boolean zza(final int code, final Parcel data, final Parcel reply, final int flags) {
        if (code != 1) {
            return false;
        }
        final zzad markerDelegate = zzac.zzb(data.readStrongBinder());
        zzc.zzc(data);
        final Marker marker = new Marker(markerDelegate);
        final boolean handled = ((MarkerClickCallback) this).listener.onMarkerClick(marker);
        reply.writeNoException();
        // The boolean goes back to the caller as 1 or 0, after the no-exception header the caller
        // reads first.
        reply.writeInt(handled ? 1 : 0);
        return true;
    }
}
