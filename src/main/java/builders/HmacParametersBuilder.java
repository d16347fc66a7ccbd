/*
 * A mutable builder for HMAC parameters: the fields are set directly, and build checks them before
 * making an HmacParameters.
 */
package builders;

import aead.OutputPrefixType;
import crypto.EngineFactory;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import mac.HmacParameters;

public final class HmacParametersBuilder {
    public int keySize;
    public int tagSize;
    public String hashType;
    public OutputPrefixType variant;

    public HmacParametersBuilder(Object unused) {
    }

    // Keys of at least 16 bytes; tags from 10 bytes up to the hash's output length.
    public final HmacParameters build() throws GeneralSecurityException {
        if (keySize < 16) {
            throw new GeneralSecurityException("Invalid key size " + keySize);
        }
        // A MessageDigest for hashType is looked up only to read its output length, which sets the
        // largest allowed tag.
        int hashLength = ((MessageDigest) EngineFactory.MESSAGE_DIGEST.getInstance(hashType, null)).getDigestLength();
        // For example, a 32-byte digest such as SHA-256 allows tags of 10 to 32 bytes, and a tag
        // size of 33 throws.
        if (tagSize < 10 || tagSize > hashLength) {
            throw new GeneralSecurityException("Invalid tag size " + tagSize + " for " + hashType);
        }
        return new HmacParameters(keySize, tagSize, hashType, variant);
    }
}
