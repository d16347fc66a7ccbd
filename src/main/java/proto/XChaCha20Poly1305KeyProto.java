/*
 * Reads an XChaCha20-Poly1305 key message. parseFrom fills a new instance through p, and f keeps
 * tag 8 (field 1, varint) as the version and tag 26 (field 3, length-delimited) as the key bytes.
 */
package proto;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.b_2;
import com.google.crypto.tink.shaded.protobuf.j_2;
import com.google.crypto.tink.shaded.protobuf.k_2;

// XChaCha20Poly1305Key: version (1), key_value (3); read only.
public final class XChaCha20Poly1305KeyProto extends b_2 {
    public int version;
    /**
     * Starts as an empty byte string, which stays in place when field 3 is absent.
     */
    public k_2 keyValue = new j_2(new byte[0]);

    public static XChaCha20Poly1305KeyProto parseFrom(k_2 data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return (XChaCha20Poly1305KeyProto) new XChaCha20Poly1305KeyProto().p(data);
    }

    public final int getVersion() {
        return version;
    }

    public final k_2 getKeyValue() {
        return keyValue;
    }

    @Override
    protected void f(int tag, long v, k_2 s) {
        // Field 2 has no case here, so tag 18 is ignored like any other unlisted tag.
        if (tag == 8) {
            version = (int) v;
        } else if (tag == 26) {
            keyValue = s;
        }
    }
}
