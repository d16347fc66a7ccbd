package proto;

// Proto enum OutputPrefixType: the ordinal is the wire number.
public enum KeyOutputPrefix {
    UNKNOWN_PREFIX, TINK, LEGACY, RAW, CRUNCHY;

    public final int number() {
        return ordinal();
    }
}
