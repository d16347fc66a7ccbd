package encoding;

import java.util.Map;

// A field's name and its properties, keyed by annotation class.
public final class FieldSpec {
    public final String name;
    public final Map properties;

    public FieldSpec(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }
}
