/*
 * Sends raw messages on named channels and registers one handler per channel; MethodChannel uses
 * both.
 */
package messaging;

import dart.BinaryReply;
import java.nio.ByteBuffer;

public interface Messenger {
    void send(String channel, ByteBuffer message, BinaryReply callback);

    void setMessageHandler(String channel, BinaryMessageHandler handler);
}
