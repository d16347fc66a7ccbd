/*
 * Reads an HMAC key format message. f parses tag 10 (field 1, length-delimited) into a fresh
 * HmacParams through p, and stores tag 16 (field 2, varint) as keySize. Other tags are ignored.
 */
package proto;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.b_2;
import com.google.crypto.tink.shaded.protobuf.k_2;

// HmacKeyFormat: params (1), key_size (2); read only.
public final class HmacKeyFormat extends b_2 {
    public HmacParams params = new HmacParams();
    public int keySize;

    @Override
    protected void f(int tag, long v, k_2 s) throws InvalidProtocolBufferException {
        if (tag == 10) {
            params = (HmacParams) new HmacParams().p(s);
        } else if (tag == 16) {
            keySize = (int) v;
        }
    }
}
