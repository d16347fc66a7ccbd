/*
 * Handles code 1 by reading a tapped LatLng, converting it to a LatLngMessage and sending it as a
 * one-element list on a tap channel. The channel name joins a fixed prefix with the suffix in the
 * controller's callbackApi, whose first element supplies the Messenger. Any other code returns
 * false without touching the reply.
 */
package maps.internal;

import maps.MapTapCallback;

import android.os.Parcel;

import callbacks.ReplyCallback;

import channel.MessageChannel;

import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.model.LatLng;

import convert.LatLngConverter;

import java.util.ArrayList;

import mapsplugin.ChannelHolder;
import mapsplugin.ChannelReply;
import mapsplugin.CodecHolder;
import mapsplugin.GoogleMapController;
import mapsplugin.LatLngMessage;

import messaging.Messenger;

public abstract class MapTapStub extends zzb {
    public MapTapStub(final String descriptor) {
        super(descriptor);
    }

    @Override
    public final boolean zza(final int code, final Parcel data, final Parcel reply, final int flags) {
        if (code != 1) {
            return false;
        }
        final LatLng latLng = (LatLng) zzc.zza(data, LatLng.CREATOR);
        zzc.zzc(data);
        final GoogleMapController controller = (GoogleMapController) ((MapTapCallback) this).listener;
        // getClass() throws NullPointerException if the listener is null, before anything is
        // converted or sent.
        controller.getClass();
        final LatLngMessage position = LatLngConverter.toMessage(latLng);
        final ReplyCallback callback = new ReplyCallback(27);
        final ChannelHolder callbackApi = controller.callbackApi;
        // Each tap builds a fresh channel; only the suffix from callbackApi.second separates one
        // controller's endpoint from another's.
        final MessageChannel channel = new MessageChannel(((Messenger) callbackApi.first), "dev.flutter.pigeon.google_maps_flutter_android.MapsCallbackApi.onTap" + (String) callbackApi.second, CodecHolder.codec);
        final ArrayList list = new ArrayList();
        list.add(position);
        // The reply handler is given the same full name as the channel, so replies are tied to the
        // tap endpoint.
        channel.send(list, new ChannelReply(callback, "dev.flutter.pigeon.google_maps_flutter_android.MapsCallbackApi.onTap" + (String) callbackApi.second, 6));
        reply.writeNoException();
        return true;
    }
}
