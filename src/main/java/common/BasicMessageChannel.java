/*
 * A ChannelInfo that adds nothing; sending and handler setup come from the superclass.
 */
package common;

import app.course.model.ChannelInfo;
import messaging.MessageCodec;
import messaging.Messenger;

public final class BasicMessageChannel extends ChannelInfo {
    public BasicMessageChannel(Messenger messenger, String name, MessageCodec codec) {
        super(messenger, name, codec);
    }
}
