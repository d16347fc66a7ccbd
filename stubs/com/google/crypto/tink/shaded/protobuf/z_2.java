// Stand-in for Tink's shaded protobuf runtime: the lite message interface.
package com.google.crypto.tink.shaded.protobuf;

import java.io.IOException;

public interface z_2 {
    int b(i0_2 schema);

    void g(o_2 output) throws IOException;

    String c(String target);
}
