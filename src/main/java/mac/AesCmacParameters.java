/*
 * Immutable AES-CMAC settings: key size, tag size and output prefix variant, each fixed by the
 * constructor.
 */
package mac;

import aead.OutputPrefixType;

public final class AesCmacParameters {
    public final int keySize;
    public final int tagSize;
    public final OutputPrefixType variant;

    public AesCmacParameters(int keySize, int tagSize, OutputPrefixType variant) {
        this.keySize = keySize;
        this.tagSize = tagSize;
        this.variant = variant;
    }
}
