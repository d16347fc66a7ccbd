/*
 * Immutable HMAC settings: key size, tag size, JCE digest name and output prefix variant, each
 * fixed by the constructor.
 */
package mac;

import aead.OutputPrefixType;

public final class HmacParameters {
    public final int keySize;
    public final int tagSize;
    // JCE digest name, e.g. SHA-256.
    public final String hashType;
    public final OutputPrefixType variant;

    public HmacParameters(int keySize, int tagSize, String hashType, OutputPrefixType variant) {
        this.keySize = keySize;
        this.tagSize = tagSize;
        this.hashType = hashType;
        this.variant = variant;
    }
}
