/*
 * Wraps the Play services map delegate and turns each map call into a request parcel sent under a
 * code. run sends a prepared parcel and rethrows a RemoteException wrapped in k0_2. setFlag and
 * setListener fill the parcel with a 0/1 int or a listener before calling run. add writes points
 * and width, then reads back the new object's binder, and addAll repeats add for each shape.
 */
package maps;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.datastore.preferences.protobuf.k0_2;

import com.google.android.gms.internal.maps.zzc;

import convert.LatLngConverter;

import java.util.List;
import java.util.Map;

import maps.internal.GoogleMapProxy;

import mapsplugin.LatLngMessage;
import mapsplugin.ShapeMessage;

// The map: calls on Google Play services' map delegate.
public final class MapDelegateHolder {
    public final GoogleMapProxy delegate;

    public MapDelegateHolder(GoogleMapProxy delegate) {
        this.delegate = delegate;
    }

    public final void run(int code, Parcel request) {
        try {
            delegate.zzc(code, request);
        } catch (RemoteException e) {
            throw new k0_2(e);
        }
    }

    public final void setFlag(int code, boolean on) {
        Parcel request = delegate.zza();
        // The flag travels as an int: 1 for true, 0 for false.
        request.writeInt(on ? 1 : 0);
        run(code, request);
    }

    public final void setTrafficEnabled(boolean on) {
        setFlag(18, on);
    }

    public final void setListener(int code, IInterface listener) {
        Parcel request = delegate.zza();
        zzc.zze(request, listener);
        run(code, request);
    }

    // Adds a map object (its points and width) and answers its delegate binder.
    public final IBinder add(int code, List<LatLngMessage> points, double width) {
        Parcel request = delegate.zza();
        // The count comes before the points so the receiver knows how many entries follow. An
        // empty list sends 0 and no points.
        request.writeInt(points.size());
        for (LatLngMessage point : points) {
            zzc.zzd(request, LatLngConverter.toLatLng(point));
        }
        request.writeDouble(width);
        Parcel reply = delegate.zzJ(code, request);
        IBinder binder = reply.readStrongBinder();
        // The reply is recycled only after the binder has been read, since a recycled parcel can't
        // be read.
        reply.recycle();
        return binder;
    }

    public final void addAll(int code, List list, Map<String, IBinder> binders) {
        for (ShapeMessage shape : (List<ShapeMessage>) list) {
            // A duplicate shape id replaces the earlier binder in the map, though nothing here
            // removes that earlier object.
            binders.put(shape.id, add(code, shape.points, shape.width));
        }
    }
}
