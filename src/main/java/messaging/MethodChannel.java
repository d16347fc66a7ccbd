/*
 * setMethodCallHandler stores the handler and registers this channel with the messenger under
 * name. Each incoming message is decoded by the codec into a JSON object. Its "method" and "args"
 * are then handed to the handler together with a new CallHandler that holds the reply. Any
 * RuntimeException from decoding or handling is logged and answered as an error.
 */
package messaging;

import android.util.Log;
import calls.CallHandler;
import dart.BinaryReply;
import java.nio.ByteBuffer;
import org.json.JSONObject;

public final class MethodChannel implements BinaryMessageHandler {
    public final Messenger messenger;
    public final String name;
    public final JsonMethodCodec codec;
    public CallHandler handler;

    public MethodChannel(Messenger messenger, String name, JsonMethodCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public final void setMethodCallHandler(CallHandler handler) {
        this.handler = handler;
        // The handler is stored before registering, so a message that arrives right away already
        // finds it.
        messenger.setMessageHandler(name, this);
    }

    @Override
    public final void onMessage(ByteBuffer message, BinaryReply reply) {
        // A fresh result object for each message, tied to that message's reply.
        CallHandler result = new CallHandler(this, 0);
        result.reply = reply;
        try {
            JSONObject call = codec.decodeMethodCall(message);
            // A missing "method" gives an empty string, and missing "args" gives null.
            handler.onMethodCall(call.optString("method"), call.opt("args"), result);
        } catch (RuntimeException e) {
            Log.e("MethodChannel#" + name, "Failed to handle method call", e);
            // Answers with code "error", the exception message, and its stack trace as details.
            result.error("error", e.getMessage(), Log.getStackTraceString(e));
        }
    }
}
