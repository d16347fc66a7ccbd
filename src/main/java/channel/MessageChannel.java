/*
 * A ChannelInfo that adds nothing; sending and handler setup come from the superclass.
 */
package channel;

import app.course.model.ChannelInfo;
import messaging.MessageCodec;
import messaging.Messenger;

public final class MessageChannel extends ChannelInfo {
    public MessageChannel(Messenger messenger, String name, MessageCodec codec) {
        super(messenger, name, codec);
    }
}
