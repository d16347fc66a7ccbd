/*
 * Answers incoming binder transactions for an info window adapter. Codes 1 and 2 are handled the
 * same way: read the marker binder from the data parcel, wrap it in a Marker, then reply with a
 * WrappedObject holding null. The reply is written only after the no-exception header. Any other
 * code returns false without reading or writing either parcel.
 */
package maps.internal;

import maps.InfoWindowAdapterCallback;

import android.os.Parcel;

import com.google.android.gms.internal.maps.zzac;
import com.google.android.gms.internal.maps.zzad;
import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;

import markers.MarkerGroup;

import model.Marker;

import wrapper.WrappedObject;

public abstract class InfoWindowAdapterStub extends zzb {
    public InfoWindowAdapterStub(final String descriptor) {
        super(descriptor);
    }

    @Override
    public final boolean zza(final int code, final Parcel data, final Parcel reply, final int flags) {
        WrappedObject wrappedObject;
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            final zzad markerDelegate = zzac.zzb(data.readStrongBinder());
            zzc.zzc(data);
            // The cast assumes this stub is an InfoWindowAdapterCallback; any other subclass would
            // throw ClassCastException here.
            final InfoWindowAdapterCallback infoWindowAdapterCallback = (InfoWindowAdapterCallback) this;
            final Marker marker = new Marker(markerDelegate);
            final MarkerGroup markerGroup = infoWindowAdapterCallback.listener.collectionsByMarker.get(marker);
            wrappedObject = new WrappedObject(null);
        } else {
            final zzad markerDelegate = zzac.zzb(data.readStrongBinder());
            zzc.zzc(data);
            final InfoWindowAdapterCallback infoWindowAdapterCallback = (InfoWindowAdapterCallback) this;
            final Marker marker = new Marker(markerDelegate);
            final MarkerGroup markerGroup = infoWindowAdapterCallback.listener.collectionsByMarker.get(marker);
            wrappedObject = new WrappedObject(null);
        }
        // The no-exception header must come before the reply value, because the calling side reads
        // them in that order.
        reply.writeNoException();
        zzc.zze(reply, wrappedObject);
        return true;
    }
}
