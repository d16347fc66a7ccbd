/*
 * The marker argument only chooses a constructor overload. The caller then picks a build method,
 * and each build method reads only the fields it needs.
 */
package builders;

import aead.OutputPrefixType;
import holders.ByteHolder;
import java.security.GeneralSecurityException;
import keys.Key;
import mac.AesCmacParameters;
import mac.HmacParameters;

// Builds AES-CMAC parameters, or an AES-CMAC or HMAC key. variantOrId holds the variant for
// parameters and the ID requirement for keys.
public final class KeyBuilder {
    /**
     * The value must match the build method used. buildParameters casts it to an OutputPrefixType,
     * and the key builders cast it to an Integer, where null is allowed. Any other type throws
     * ClassCastException.
     */
    public Object variantOrId;
    public Object parameters;
    public ByteHolder keyBytes;
    public int keySize;
    public int tagSize;

    public KeyBuilder(CmacParametersMarker unused) {
    }

    public KeyBuilder(CmacKeyMarker unused) {
    }

    public KeyBuilder(HmacKeyMarker unused) {
    }

    public final void setKeySize(int keySize) {
        this.keySize = keySize;
    }

    public final void setTagSize(int tagSize) {
        this.tagSize = tagSize;
    }

    /**
     * Only 16- or 32-byte AES keys and tags of 10 to 16 bytes pass. For example, keySize 24 throws
     * before the tag is checked.
     */
    public final AesCmacParameters buildParameters() throws GeneralSecurityException {
        if (keySize != 16 && keySize != 32) {
            throw new GeneralSecurityException("Invalid key size " + keySize);
        }
        if (tagSize < 10 || tagSize > 16) {
            throw new GeneralSecurityException("Invalid tag size " + tagSize);
        }
        return new AesCmacParameters(keySize, tagSize, (OutputPrefixType) variantOrId);
    }

    public final Key buildCmacKey() throws GeneralSecurityException {
        AesCmacParameters p = (AesCmacParameters) parameters;
        // The key's size and variant come from the parameters object, not from this builder's
        // keySize field.
        return new Key(p, p.variant, p.keySize, keyBytes, (Integer) variantOrId);
    }

    public final Key buildHmacKey() throws GeneralSecurityException {
        HmacParameters p = (HmacParameters) parameters;
        // As with CMAC, the size and variant come from the HmacParameters.
        return new Key(p, p.variant, p.keySize, keyBytes, (Integer) variantOrId);
    }
}
