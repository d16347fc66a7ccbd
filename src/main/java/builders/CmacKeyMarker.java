package builders;

// Only selects a KeyBuilder constructor.
public interface CmacKeyMarker {
}
