/*
 * Reads the CMAC params message. f keeps tag 8 (field 1, varint) as tagSize and ignores every
 * other tag.
 */
package proto;

import com.google.crypto.tink.shaded.protobuf.b_2;
import com.google.crypto.tink.shaded.protobuf.k_2;

// AesCmacParams: tag_size (1); read only.
public final class AesCmacParams extends b_2 {
    public int tagSize;

    public final int getTagSize() {
        return tagSize;
    }

    @Override
    protected void f(int tag, long v, k_2 s) {
        if (tag == 8) {
            tagSize = (int) v;
        }
    }
}
