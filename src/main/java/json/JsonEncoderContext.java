/*
 * Streams values as JSON through one JsonWriter, choosing per value: JSON primitives go straight
 * to the writer, collections become arrays, classes with a value encoder go through it, and
 * anything else becomes an object whose fields an object encoder or the fallback writes by calling
 * add(name, value) back on this context. Encoders recurse through the same context, so nesting
 * follows the call stack.
 */
package json;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;

public final class JsonEncoderContext {
    public final JsonWriter jsonWriter;
    public final Map<Class, JsonEncoderConfig.Encoder> objectEncoders;
    public final Map<Class, JsonEncoderConfig.Encoder> valueEncoders;
    public final JsonEncoderConfig.Encoder fallbackEncoder;
    public final boolean ignoreNullValues;

    public JsonEncoderContext(Writer writer, Map<Class, JsonEncoderConfig.Encoder> objectEncoders,
            Map<Class, JsonEncoderConfig.Encoder> valueEncoders, JsonEncoderConfig.Encoder fallbackEncoder,
            boolean ignoreNullValues) {
        this.jsonWriter = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    // One named field of the object being encoded.
    public final JsonEncoderContext add(String name, Object value) throws IOException {
        // A skipped field writes neither name nor value, which keeps the writer's name and value
        // pairing intact.
        if (value == null && ignoreNullValues) {
            return this;
        }
        jsonWriter.name(name);
        return add(value);
    }

    public final JsonEncoderContext add(Object value) throws IOException {
        if (value == null) {
            jsonWriter.nullValue();
        } else if (value instanceof String) {
            jsonWriter.value((String) value);
        } else if (value instanceof Boolean) {
            jsonWriter.value((Boolean) value);
        } else if (value instanceof Number) {
            jsonWriter.value((Number) value);
        } else if (value instanceof Collection) {
            jsonWriter.beginArray();
            for (Object item : (Collection) value) {
                add(item);
            }
            jsonWriter.endArray();
        } else if (valueEncoders.containsKey(value.getClass())) {
            valueEncoders.get(value.getClass()).encode(value, this);
        } else {
            jsonWriter.beginObject();
            // The object brackets are written here, so object encoders write only fields; with no
            // match the default fallback throws IOException naming the class.
            objectEncoders.getOrDefault(value.getClass(), fallbackEncoder).encode(value, this);
            jsonWriter.endObject();
        }
        return this;
    }

    // Leaves the underlying writer open.
    public final void close() throws IOException {
        jsonWriter.flush();
    }
}
