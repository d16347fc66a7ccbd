/*
 * A named channel over a Messenger that uses one MessageCodec to encode outgoing values and decode
 * replies. Incoming messages go to the handler wrapped in a MultiDispatcher tied to this channel.
 */
package app.course.model;

import dart.BinaryReply;
import java.nio.ByteBuffer;
import messaging.MessageCodec;
import messaging.MessageHandler;
import messaging.Messenger;

// A basic message channel: values go through the codec both ways.
public class ChannelInfo {
    public final Messenger messenger;
    public final String name;
    public final MessageCodec codec;

    public ChannelInfo(Messenger messenger, String name, MessageCodec codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public final void send(Object message, BinaryReply callback) {
        // The reply arrives as a raw ByteBuffer and is decoded first, so callback only sees the
        // decoded value.
        messenger.send(name, codec.encodeMessage(message),
                reply -> callback.reply(codec.decodeMessage((ByteBuffer) reply)));
    }

    public final void setMessageHandler(MessageHandler handler) {
        messenger.setMessageHandler(name, new MultiDispatcher(this, handler));
    }
}
