/*
 * Stateless and shared through INSTANCE; JsonMethodCodec encodes and decodes through it. A null
 * value maps to null in both directions.
 */
package messaging;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

// Values as UTF-8 JSON text; maps and lists become JSONObject and JSONArray.
public final class JsonCodec implements MessageCodec {
    public static final JsonCodec INSTANCE = new JsonCodec();

    @Override
    public final ByteBuffer encodeMessage(Object message) {
        if (message == null) {
            return null;
        }
        Object json = JSONObject.wrap(message);
        // Strings need quoting to be valid JSON; other values use their JSON text. "hi" becomes
        // "\"hi\"", 5 becomes "5", and a list of 1 and 2 becomes "[1,2]".
        String text = json instanceof String ? JSONObject.quote((String) json) : String.valueOf(json);
        return ByteBuffer.wrap(text.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public final Object decodeMessage(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        // Reads all remaining bytes, which moves the buffer's position to its limit.
        byte[] bytes = new byte[message.remaining()];
        message.get(bytes);
        try {
            return new JSONTokener(new String(bytes, StandardCharsets.UTF_8)).nextValue();
        } catch (JSONException e) {
            // This is unchecked, so MethodChannel catches it as a RuntimeException and answers
            // with an error reply.
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }
}
