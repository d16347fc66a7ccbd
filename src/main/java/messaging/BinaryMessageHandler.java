/*
 * Receives one raw message on a channel, with the reply used to answer it.
 */
package messaging;

import dart.BinaryReply;
import java.nio.ByteBuffer;

public interface BinaryMessageHandler {
    void onMessage(ByteBuffer message, BinaryReply reply);
}
