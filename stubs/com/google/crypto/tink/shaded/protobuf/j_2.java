// Stand-in for Tink's shaded protobuf runtime: the byte string over an array it owns.
package com.google.crypto.tink.shaded.protobuf;

public final class j_2 extends k_2 {
    public j_2(byte[] bytes) {
        super(bytes);
    }
}
