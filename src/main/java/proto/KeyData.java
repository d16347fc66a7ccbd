/*
 * Holds a key's type URL, serialized value and material type, starting as an empty URL, a null
 * value and UNKNOWN_KEYMATERIAL. newBuilder wraps a fresh instance in x_2, and each static setter
 * writes one field of the instance passed to it.
 */
package proto;

import com.google.crypto.tink.shaded.protobuf.b_2;
import com.google.crypto.tink.shaded.protobuf.k_2;
import com.google.crypto.tink.shaded.protobuf.x_2;

public final class KeyData extends b_2 {
    public String typeUrl = "";
    public k_2 value;
    public KeyMaterialType keyMaterialType = KeyMaterialType.UNKNOWN_KEYMATERIAL;

    public static x_2 newBuilder() {
        return new x_2(new KeyData());
    }

    public static void setTypeUrl(KeyData data, String typeUrl) {
        data.typeUrl = typeUrl;
    }

    public static void setValue(KeyData data, k_2 value) {
        data.value = value;
    }

    public static void setKeyMaterialType(KeyData data, KeyMaterialType type) {
        data.keyMaterialType = type;
    }
}
