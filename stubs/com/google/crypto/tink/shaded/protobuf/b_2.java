// Stand-in for Tink's shaded protobuf runtime: the message base (a message is its own schema).
package com.google.crypto.tink.shaded.protobuf;

import app.platform.bridge.Dispatcher;
import java.util.Arrays;

public abstract class b_2 implements z_2, i0_2, Cloneable {
    // Called once per field read; v holds a varint value, s the bytes of a length-delimited one.
    // Tags a message does not know (or with another wire type) are skipped.
    protected void f(int tag, long v, k_2 s) throws InvalidProtocolBufferException {
    }

    // Schema role: writes the message's fields. Only messages that are written override it.
    public void i(Object message, Dispatcher writer) {
        throw new UnsupportedOperationException("no writer for " + getClass().getName());
    }

    public final int b(i0_2 schema) {
        o_2 counter = new o_2(null, Integer.MAX_VALUE);
        i(this, new Dispatcher(counter));
        return counter.f;
    }

    public final void g(o_2 output) {
        i(this, new Dispatcher(output));
    }

    public final String c(String target) {
        return "Serializing " + getClass().getName() + " to a " + target + " threw an IOException (should never happen).";
    }

    public b_2 d() {
        try {
            return (b_2) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public final b_2 p(k_2 data) throws InvalidProtocolBufferException {
        byte[] a = data.a;
        int[] pos = {0};
        while (pos[0] < a.length) {
            int tag = (int) varint(a, pos);
            int wireType = tag & 7;
            if (tag >>> 3 == 0) {
                throw new InvalidProtocolBufferException("Protocol message contained an invalid tag (zero).");
            }
            long size = wireType == 0 ? 0 : wireType == 1 ? 8 : wireType == 5 ? 4 : wireType == 2 ? varint(a, pos) : -1;
            if (size < 0) {
                throw new InvalidProtocolBufferException("Protocol message tag had invalid wire type.");
            }
            if (size > a.length - pos[0]) {
                throw truncated();
            }
            int start = pos[0];
            pos[0] += (int) size;
            f(tag, wireType == 0 ? varint(a, pos) : 0, wireType == 2 ? new j_2(Arrays.copyOfRange(a, start, pos[0])) : null);
        }
        return this;
    }

    private static long varint(byte[] a, int[] pos) throws InvalidProtocolBufferException {
        long value = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (pos[0] >= a.length) {
                throw truncated();
            }
            byte b = a[pos[0]++];
            value |= (long) (b & 0x7F) << shift;
            if (b >= 0) {
                return value;
            }
        }
        throw new InvalidProtocolBufferException("CodedInputStream encountered a malformed varint.");
    }

    private static InvalidProtocolBufferException truncated() {
        return new InvalidProtocolBufferException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
    }
}
