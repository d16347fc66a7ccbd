/*
 * Each MethodResult method turns its outcome into a reply. success and error encode an envelope
 * with the codec of the MethodChannel held in target, and notImplemented replies with null.
 */
package calls;

import dart.BinaryReply;
import messaging.MethodChannel;
import messaging.MethodResult;

// Kind 5: the navigation channel's handler. Kind 0: the answer to one call on target's channel.
public final class CallHandler implements MethodResult {
    public Object target;
    public BinaryReply reply;

    public CallHandler(Object target, int kind) {
        this.target = target;
    }

    public final void onMethodCall(String method, Object arguments, MethodResult result) {
        // Answers every call with a null success, whatever the method name.
        result.success(null);
    }

    @Override
    public final void success(Object result) {
        // Requires reply to be set and target to be a MethodChannel, or this throws.
        reply.reply(((MethodChannel) target).codec.encodeSuccessEnvelope(result));
    }

    @Override
    public final void error(String code, String message, Object details) {
        reply.reply(((MethodChannel) target).codec.encodeErrorEnvelope(code, message, details));
    }

    @Override
    public final void notImplemented() {
        reply.reply(null);
    }
}
