package json;

import java.io.IOException;
import java.util.HashMap;

// Encoders by value class. Object encoders write fields into a JSON object; value encoders write one value.
public final class JsonEncoderConfig {
    public interface Encoder {
        void encode(Object value, JsonEncoderContext context) throws IOException;
    }

    public final HashMap<Class, Encoder> objectEncoders = new HashMap<>();
    public final HashMap<Class, Encoder> valueEncoders = new HashMap<>();
    public Encoder fallbackEncoder = (value, context) -> {
        throw new IOException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    };
    public boolean ignoreNullValues;
}
