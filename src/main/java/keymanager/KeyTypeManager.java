package keymanager;

import java.util.HashMap;
import java.util.Map;
import keyfactory.KeyFactory;
import proto.KeyMaterialType;

// A manager of one key type: its factory, type URL, material type and primitive factories
// (by primitive class).
public abstract class KeyTypeManager {
    public final Map<Class<?>, Object> primitiveFactories = new HashMap<>();

    public abstract KeyFactory keyFactory();

    public abstract String getKeyType();

    public abstract KeyMaterialType keyMaterialType();
}
