/*
 * Reads and writes an HMAC key message. parseFrom fills a new instance through p, f stores the
 * version, params and key bytes by tag, and i passes the three fields back to the writer by field
 * number.
 */
package proto;

import app.platform.bridge.Dispatcher;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.b_2;
import com.google.crypto.tink.shaded.protobuf.j_2;
import com.google.crypto.tink.shaded.protobuf.k_2;

// HmacKey: version (1), params (2), key_value (3).
public final class HmacKeyProto extends b_2 {
    public int version;
    public HmacParams params = new HmacParams();
    public k_2 keyValue = new j_2(new byte[0]);

    public static HmacKeyProto parseFrom(k_2 data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return (HmacKeyProto) new HmacKeyProto().p(data);
    }

    public final int getVersion() {
        return version;
    }

    public final HmacParams getParams() {
        return params;
    }

    public final k_2 getKeyValue() {
        return keyValue;
    }

    @Override
    protected void f(int tag, long v, k_2 s) throws InvalidProtocolBufferException {
        // 8, 18 and 26 are fields 1, 2 and 3, with wire types varint, length-delimited and
        // length-delimited. params gets a nested parse of its bytes.
        if (tag == 8) {
            version = (int) v;
        } else if (tag == 18) {
            params = (HmacParams) new HmacParams().p(s);
        } else if (tag == 26) {
            keyValue = s;
        }
    }

    @Override
    public void i(Object message, Dispatcher writer) {
        // A version of 0 is proto3's default and is left out, while params and keyValue are always
        // passed to the writer.
        if (version != 0) {
            writer.writeUInt32(1, version);
        }
        writer.writeMessage(2, params, params);
        writer.writeBytes(3, keyValue);
    }
}
