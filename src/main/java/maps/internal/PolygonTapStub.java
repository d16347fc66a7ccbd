/*
 * Handles code 1 by resolving the tapped polygon's delegate and reading its native id. It
 * translates that id through the polygons controller's idsByNativeId map into the id used on the
 * message channel. When a mapping exists, the id is sent as a one-element list on the polygon-tap
 * channel built from that controller's callbackApi. When none exists nothing is sent, yet the
 * transaction still completes with a no-exception reply.
 */
package maps.internal;

import maps.PolygonTapCallback;

import android.os.Parcel;
import android.os.RemoteException;

import androidx.datastore.preferences.protobuf.k0_2;

import callbacks.ReplyCallback;

import channel.MessageChannel;

import checks.Checks;

import com.google.android.gms.internal.maps.zzag;
import com.google.android.gms.internal.maps.zzaf;
import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;

import java.util.ArrayList;

import mapsplugin.ChannelHolder;
import mapsplugin.ChannelReply;
import mapsplugin.CodecHolder;
import mapsplugin.GoogleMapController;
import mapsplugin.PolygonHandle;
import mapsplugin.ShapesController;

import messaging.Messenger;

public abstract class PolygonTapStub extends zzb {
    public PolygonTapStub(final String descriptor) {
        super(descriptor);
    }

    @Override
    public final boolean zza(final int code, final Parcel data, final Parcel reply, final int flags) {
        if (code != 1) {
            return false;
        }
        final zzag polygonDelegate = zzaf.zzb(data.readStrongBinder());
        zzc.zzc(data);
        final PolygonTapCallback polygonTapCallback = (PolygonTapCallback) this;
        Checks.requireNonNull(polygonDelegate);
        final GoogleMapController controller = (GoogleMapController) polygonTapCallback.listener;
        // getClass() throws NullPointerException for a null listener before any remote call is
        // made.
        controller.getClass();
        try {
            // zzk() is a remote call on the delegate; a RemoteException from it is rethrown below
            // wrapped in k0_2.
            final String nativeId = polygonDelegate.zzk();
            final ShapesController polygons = controller.polygonsController;
            // The lookup is keyed by native id. A polygon missing from idsByNativeId gives null
            // and is ignored.
            final String polygonId = polygons.idsByNativeId.get(nativeId);
            if (polygonId != null) {
                final ReplyCallback callback = new ReplyCallback(27);
                // callbackApi comes from the polygons controller here, not from the map controller
                // as in the tap and long-press stubs.
                final ChannelHolder callbackApi = polygons.callbackApi;
                final MessageChannel channel = new MessageChannel(((Messenger) callbackApi.first), "dev.flutter.pigeon.google_maps_flutter_android.MapsCallbackApi.onPolygonTap" + (String) callbackApi.second, CodecHolder.codec);
                final ArrayList list = new ArrayList();
                list.add(polygonId);
                channel.send(list, new ChannelReply(callback, "dev.flutter.pigeon.google_maps_flutter_android.MapsCallbackApi.onPolygonTap" + (String) callbackApi.second, 9));
                final PolygonHandle polygonHandle = (PolygonHandle) polygons.handlesById.get(polygonId);
            }
            reply.writeNoException();
            return true;
        }
        catch (RemoteException ex) {
            // Wrapping in the unchecked k0_2 lets the failure leave zza, whose signature declares
            // no checked exceptions.
            throw new k0_2(ex);
        }
    }
}
