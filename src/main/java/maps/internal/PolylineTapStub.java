/*
 * Handles code 1 by resolving the tapped polyline's delegate and reading its native id. It maps
 * that id through the polylines controller's idsByNativeId to the id used on the message channel.
 * A known id is sent as a one-element list on the polyline-tap channel built from that
 * controller's callbackApi. An unknown id sends nothing, and the transaction is still answered
 * with a no-exception reply.
 */
package maps.internal;

import maps.PolylineTapCallback;

import android.os.Parcel;
import android.os.RemoteException;

import androidx.datastore.preferences.protobuf.k0_2;

import callbacks.ReplyCallback;

import channel.MessageChannel;

import checks.Checks;

import com.google.android.gms.internal.maps.zzai;
import com.google.android.gms.internal.maps.zzaj;
import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;

import java.util.ArrayList;

import mapsplugin.ChannelHolder;
import mapsplugin.ChannelReply;
import mapsplugin.CodecHolder;
import mapsplugin.GoogleMapController;
import mapsplugin.PolylineHandle;

import messaging.Messenger;

import polylines.PolylinesController;

public abstract class PolylineTapStub extends zzb {
    public PolylineTapStub(final String descriptor) {
        super(descriptor);
    }

    @Override
    public final boolean zza(final int code, final Parcel data, final Parcel reply, final int flags) {
        if (code != 1) {
            return false;
        }
        final zzaj polylineDelegate = zzai.zzb(data.readStrongBinder());
        zzc.zzc(data);
        final PolylineTapCallback polylineTapCallback = (PolylineTapCallback) this;
        Checks.requireNonNull(polylineDelegate);
        final GoogleMapController controller = (GoogleMapController) polylineTapCallback.listener;
        // getClass() throws NullPointerException for a null listener before the delegate is
        // queried.
        controller.getClass();
        try {
            // zzl() is a remote call; a RemoteException from it is rethrown wrapped in the
            // unchecked k0_2.
            final String nativeId = polylineDelegate.zzl();
            final PolylinesController polylines = controller.polylinesController;
            final String polylineId = polylines.idsByNativeId.get(nativeId);
            // Only native ids registered in idsByNativeId produce a message; any other tap is
            // answered without sending.
            if (polylineId != null) {
                final ChannelHolder callbackApi = polylines.callbackApi;
                final ReplyCallback callback = new ReplyCallback(27);
                // The full channel name is built once and used for both the channel and its reply
                // handler, so the two always match.
                final String channelName = "dev.flutter.pigeon.google_maps_flutter_android.MapsCallbackApi.onPolylineTap" + (String) callbackApi.second;
                final MessageChannel channel = new MessageChannel(((Messenger) callbackApi.first), channelName, CodecHolder.codec);
                final ArrayList list = new ArrayList();
                list.add(polylineId);
                channel.send(list, new ChannelReply(callback, channelName, 2));
                final PolylineHandle polylineHandle = (PolylineHandle) polylines.handlesById.get(polylineId);
            }
            reply.writeNoException();
            return true;
        }
        catch (RemoteException ex) {
            throw new k0_2(ex);
        }
    }
}
