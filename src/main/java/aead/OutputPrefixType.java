package aead;

// A key's variant: the output prefix it adds (TINK: PREFIXED; LEGACY and CRUNCHY: LEGACY; RAW).
public enum OutputPrefixType {
    PREFIXED, LEGACY, RAW
}
