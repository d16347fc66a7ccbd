package proto;

// Proto enum KeyData.KeyMaterialType: the ordinal is the wire number.
public enum KeyMaterialType {
    UNKNOWN_KEYMATERIAL, SYMMETRIC
}
