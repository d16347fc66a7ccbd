package serialization;

// A serialized key.
public interface Serialization {
}
