// Stand-in for Tink's shaded protobuf runtime: the immutable byte string.
package com.google.crypto.tink.shaded.protobuf;

public abstract class k_2 {
    public final byte[] a;

    protected k_2(byte[] bytes) {
        a = bytes;
    }

    public final int size() {
        return a.length;
    }

    public final byte[] toByteArray() {
        return a.clone();
    }
}
