package replies;

import app.course.model.ChannelInfo;
import app.course.model.MultiDispatcher;
import dart.BinaryReply;

// Encodes a handler's answer with the channel's codec and passes it to the raw reply. Only kind 0 is built.
public final class ReplyAdapter implements BinaryReply {
    public MultiDispatcher owner;
    public BinaryReply reply;

    public ReplyAdapter(int kind) {
    }

    @Override
    public void reply(Object answer) {
        reply.reply(((ChannelInfo) owner.secondary).codec.encodeMessage(answer));
    }
}
