package mapsplugin;

import dart.BinaryReply;

import java.util.List;

import maps.FlutterError;
import maps.Result;

// Dart's answer to a Pigeon call: [] success, [code, message, details] an error. The kinds
// (one per callback method) all answer alike.
public final class ChannelReply implements BinaryReply {
    public final Result callback;
    public final String channelName;

    public ChannelReply(Result callback, String channelName, int kind) {
        this.callback = callback;
        this.channelName = channelName;
    }

    @Override
    public final void reply(Object reply) {
        if (!(reply instanceof List)) {
            callback.error(new FlutterError("channel-error", "Unable to establish connection on channel: '" + channelName + "'.", ""));
            return;
        }
        List list = (List) reply;
        if (list.size() > 1) {
            callback.error(new FlutterError((String) list.get(0), (String) list.get(1), list.get(2)));
        } else {
            callback.success(null);
        }
    }
}
