package keyset;

import com.google.crypto.tink.shaded.protobuf.x_2;

// Builder of a Keyset; starts empty.
public final class KeysetBuilder extends x_2 {
    public KeysetBuilder() {
        super(new Keyset());
    }
}
