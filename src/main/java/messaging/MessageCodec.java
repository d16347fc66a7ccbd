/*
 * Converts between message objects and byte buffers; JsonCodec implements it.
 */
package messaging;

import java.nio.ByteBuffer;

public interface MessageCodec {
    ByteBuffer encodeMessage(Object message);

    Object decodeMessage(ByteBuffer message);
}
