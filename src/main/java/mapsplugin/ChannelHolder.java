package mapsplugin;

import callbacks.ReplyCallback;

import channel.MessageChannel;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import maps.MapDelegateHolder;

import messaging.Messenger;

// A pair. As the maps callback API: (messenger, channel suffix). As the tile overlays
// controller: (overlay binders by Dart id, map).
public final class ChannelHolder {
    public Object first;
    public Object second;

    public ChannelHolder(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public final void send(String method, Object... arguments) {
        String name = "dev.flutter.pigeon.google_maps_flutter_android.MapsCallbackApi." + method + second;
        new MessageChannel((Messenger) first, name, CodecHolder.codec)
                .send(Arrays.asList(arguments), new ChannelReply(new ReplyCallback(27), name, 0));
    }

    public final void addAll(List list) {
        ((MapDelegateHolder) second).addAll(13, list, (HashMap) first);
    }
}
