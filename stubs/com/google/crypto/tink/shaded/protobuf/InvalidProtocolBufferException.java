// Stand-in for Tink's shaded protobuf runtime: the parse failure under its public name.
package com.google.crypto.tink.shaded.protobuf;

public final class InvalidProtocolBufferException extends F_2 {
    public InvalidProtocolBufferException(String message) {
        super(message);
    }
}
