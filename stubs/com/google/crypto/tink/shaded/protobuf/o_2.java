// Stand-in for Tink's shaded protobuf runtime: the array-backed coded output stream.
package com.google.crypto.tink.shaded.protobuf;

import app.platform.bridge.Dispatcher;

public final class o_2 {
    // With a null buffer the stream only counts bytes (used for message sizes).
    public final byte[] a;
    // e is the limit, f the write position.
    public final int e;
    public int f;
    public Dispatcher c;

    public o_2(byte[] buffer, int limit) {
        a = buffer;
        e = limit;
    }

    public final void A(byte value) {
        if (f >= e) {
            throw new IndexOutOfBoundsException("Out of space");
        }
        if (a != null) {
            a[f] = value;
        }
        f++;
    }

    private void varint(long value) {
        while ((value & ~0x7FL) != 0) {
            A((byte) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        A((byte) value);
    }

    private void littleEndian(long value, int count) {
        for (int i = 0; i < count; i++) {
            A((byte) (value >> (8 * i)));
        }
    }

    public final void J(int fieldNumber, int wireType) {
        K(fieldNumber << 3 | wireType);
    }

    public final void K(int value) {
        varint(value & 0xFFFFFFFFL);
    }

    // Negative values are sign-extended to 64 bits, so they take 10 bytes.
    public final void H(int value) {
        varint(value);
    }

    public final void L(int fieldNumber, long value) {
        J(fieldNumber, 0);
        varint(value);
    }

    public final void C(k_2 value) {
        K(value.a.length);
        for (byte b : value.a) {
            A(b);
        }
    }

    public final void D(int fieldNumber, int value) {
        J(fieldNumber, 5);
        littleEndian(value, 4);
    }

    public final void F(int fieldNumber, long value) {
        J(fieldNumber, 1);
        littleEndian(value, 8);
    }
}
