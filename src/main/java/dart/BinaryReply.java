package dart;

// One reply type for both layers: raw ByteBuffer answers on the messenger, decoded values on a channel.
public interface BinaryReply {
    void reply(Object reply);
}
