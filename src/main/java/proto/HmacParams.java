/*
 * Holds HMAC params. f fills hash and tagSize from tags 8 and 16 (fields 1 and 2, both varints),
 * and i writes them back.
 */
package proto;

import app.platform.bridge.Dispatcher;
import com.google.crypto.tink.shaded.protobuf.b_2;
import com.google.crypto.tink.shaded.protobuf.k_2;

// HmacParams: hash (1, HashType number), tag_size (2).
public final class HmacParams extends b_2 {
    public int hash;
    public int tagSize;

    public final int getHash() {
        return hash;
    }

    public final int getTagSize() {
        return tagSize;
    }

    @Override
    protected void f(int tag, long v, k_2 s) {
        if (tag == 8) {
            hash = (int) v;
        } else if (tag == 16) {
            tagSize = (int) v;
        }
    }

    @Override
    public void i(Object message, Dispatcher writer) {
        // Fields equal to 0 are not written, matching proto3's omission of default scalars.
        if (hash != 0) {
            writer.writeEnum(1, hash);
        }
        if (tagSize != 0) {
            writer.writeUInt32(2, tagSize);
        }
    }
}
