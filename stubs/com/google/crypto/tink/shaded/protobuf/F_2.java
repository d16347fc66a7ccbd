// Stand-in for Tink's shaded protobuf runtime: the parse failure.
package com.google.crypto.tink.shaded.protobuf;

import java.io.IOException;

public class F_2 extends IOException {
    public F_2(String message) {
        super(message);
    }
}
