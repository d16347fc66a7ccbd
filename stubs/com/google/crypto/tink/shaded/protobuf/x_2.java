// Stand-in for Tink's shaded protobuf runtime: the message builder.
package com.google.crypto.tink.shaded.protobuf;

public class x_2 {
    public b_2 b;
    private boolean built;

    public x_2(b_2 message) {
        b = message;
    }

    // Copy on write: a message handed out by b() is never changed afterwards.
    public final void e() {
        if (built) {
            b = b.d();
            built = false;
        }
    }

    public final b_2 b() {
        built = true;
        return b;
    }
}
