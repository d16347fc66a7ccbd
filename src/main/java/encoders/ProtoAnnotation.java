package encoders;

// The key of a field's protobuf tag among its properties.
public interface ProtoAnnotation {
}
