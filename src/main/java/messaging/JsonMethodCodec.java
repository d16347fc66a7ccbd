/*
 * Stateless and shared through INSTANCE; it builds on JsonCodec for the byte conversion.
 */
package messaging;

import java.nio.ByteBuffer;
import org.json.JSONArray;
import org.json.JSONObject;

// A call is {"method": name, "args": arguments}; answers are [result] or [code, message, details].
public final class JsonMethodCodec {
    public static final JsonMethodCodec INSTANCE = new JsonMethodCodec();

    public final JSONObject decodeMethodCall(ByteBuffer message) {
        // Throws ClassCastException if the top-level value is not a JSON object.
        return (JSONObject) JsonCodec.INSTANCE.decodeMessage(message);
    }

    public final ByteBuffer encodeSuccessEnvelope(Object result) {
        // A result of 5 gives "[5]". A null result gives "[null]", because wrap turns null into
        // JSONObject.NULL.
        return JsonCodec.INSTANCE.encodeMessage(new JSONArray().put(JSONObject.wrap(result)));
    }

    public final ByteBuffer encodeErrorEnvelope(String code, String message, Object details) {
        // code is added as it is, while message and details are wrapped first.
        return JsonCodec.INSTANCE.encodeMessage(new JSONArray().put(code)
                .put(JSONObject.wrap(message)).put(JSONObject.wrap(details)));
    }
}
