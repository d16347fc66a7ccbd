/*
 * Reads an AES-CMAC key message. parseFrom hands the bytes to p on a new instance, and f stores
 * the version, the key bytes and a nested params parse by tag.
 */
package proto;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.b_2;
import com.google.crypto.tink.shaded.protobuf.j_2;
import com.google.crypto.tink.shaded.protobuf.k_2;

// AesCmacKey: version (1), key_value (2), params (3); read only.
public final class AesCmacKeyProto extends b_2 {
    public int version;
    /**
     * Stays an empty byte string, not null, when field 2 is absent.
     */
    public k_2 keyValue = new j_2(new byte[0]);
    public AesCmacParams params = new AesCmacParams();

    public static AesCmacKeyProto parseFrom(k_2 data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return (AesCmacKeyProto) new AesCmacKeyProto().p(data);
    }

    public final int getVersion() {
        return version;
    }

    public final k_2 getKeyValue() {
        return keyValue;
    }

    public final AesCmacParams getParams() {
        return params;
    }

    @Override
    protected void f(int tag, long v, k_2 s) throws InvalidProtocolBufferException {
        // Tags are field << 3 | wire type: 8 is field 1 as a varint, and 18 and 26 are fields 2
        // and 3 as length-delimited. Other tags are dropped.
        if (tag == 8) {
            version = (int) v;
        } else if (tag == 18) {
            keyValue = s;
        } else if (tag == 26) {
            params = (AesCmacParams) new AesCmacParams().p(s);
        }
    }
}
