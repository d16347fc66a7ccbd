// Stand-in for Tink's shaded protobuf runtime: its internal precondition helper.
package com.google.crypto.tink.shaded.protobuf;

public final class D_2 extends checks.Checks {
    public static void a(Object value, String name) {
        checkNotNull(value, name);
    }
}
