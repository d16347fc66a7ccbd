package keyset;

// Proto enum KeyStatusType: the ordinal is the wire number.
public enum KeyStatus {
    UNKNOWN_STATUS, ENABLED, DISABLED
}
