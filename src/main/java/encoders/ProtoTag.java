/*
 * Holds the protobuf field number stored under a field's annotation key.
 */
package encoders;

public final class ProtoTag implements ProtoAnnotation {
    public final int tag;

    public ProtoTag(int tag) {
        this.tag = tag;
    }
}
