// Stand-in for Tink's shaded protobuf runtime: a message schema.
package com.google.crypto.tink.shaded.protobuf;

import app.platform.bridge.Dispatcher;

public interface i0_2 {
    void i(Object message, Dispatcher writer);
}
