/*
 * One keyset entry with key data, status, ID and output prefix. Static setters change a given key
 * in place, and newBuilder wraps a fresh key in x_2.
 */
package keyset;

import com.google.crypto.tink.shaded.protobuf.b_2;
import com.google.crypto.tink.shaded.protobuf.x_2;
import proto.KeyData;
import proto.KeyOutputPrefix;

public final class KeysetKey extends b_2 {
    public KeyData keyData;
    /**
     * A key stays UNKNOWN_STATUS until setEnabled runs, and nothing here sets DISABLED.
     */
    public KeyStatus status = KeyStatus.UNKNOWN_STATUS;
    public int keyId;
    /**
     * The prefix stays UNKNOWN_PREFIX until set, and AesCmacSerialization.toVariant rejects that
     * value.
     */
    public KeyOutputPrefix outputPrefixType = KeyOutputPrefix.UNKNOWN_PREFIX;

    public static x_2 newBuilder() {
        return new x_2(new KeysetKey());
    }

    public static void setKeyData(KeysetKey key, KeyData keyData) {
        key.keyData = keyData;
    }

    public static void setKeyId(KeysetKey key, int keyId) {
        key.keyId = keyId;
    }

    public static void setEnabled(KeysetKey key) {
        key.status = KeyStatus.ENABLED;
    }

    public static void setOutputPrefixType(KeysetKey key, KeyOutputPrefix prefix) {
        key.outputPrefixType = prefix;
    }

    public final int getKeyId() {
        return keyId;
    }

    public final KeyStatus getStatus() {
        return status;
    }
}
