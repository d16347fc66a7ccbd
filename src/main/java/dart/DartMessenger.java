package dart;

import java.nio.ByteBuffer;
import java.util.HashMap;
import messaging.BinaryMessageHandler;
import messenger.BinaryMessenger;

public final class DartMessenger implements BinaryMessenger {
    public final HashMap<String, BinaryMessageHandler> handlers = new HashMap<>();

    // No Dart isolate runs here, so nothing answers what the platform sends.
    @Override
    public final void send(String channel, ByteBuffer message, BinaryReply callback) {
        if (callback != null) {
            callback.reply(null);
        }
    }

    @Override
    public final void setMessageHandler(String channel, BinaryMessageHandler handler) {
        handlers.put(channel, handler);
    }

    // A message from Dart goes to the channel's handler; without one the reply is empty.
    public final void handleMessageFromDart(String channel, ByteBuffer message, BinaryReply reply) {
        BinaryMessageHandler handler = handlers.get(channel);
        if (handler == null) {
            reply.reply(null);
        } else {
            handler.onMessage(message, reply);
        }
    }
}
