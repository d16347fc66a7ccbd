/*
 * Receives one message as an object, with the reply used to answer it.
 */
package messaging;

import dart.BinaryReply;

public interface MessageHandler {
    void onMessage(Object message, BinaryReply reply);
}
