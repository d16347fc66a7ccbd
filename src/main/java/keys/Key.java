/*
 * Checks key bytes and ID requirement against the key size and variant before storing them.
 */
package keys;

import aead.OutputPrefixType;
import holders.ByteHolder;
import java.security.GeneralSecurityException;

// A parsed key: its parameters, key bytes and ID requirement (null for RAW keys only).
public final class Key {
    public final Object parameters;
    public final ByteHolder keyBytes;
    public final Integer idRequirement;

    public Key(Object parameters, OutputPrefixType variant, int keySize, ByteHolder keyBytes, Integer idRequirement)
            throws GeneralSecurityException {
        // Example: a keySize of 32 with 16 key bytes throws here.
        if (keyBytes.data.bytes.length != keySize) {
            throw new GeneralSecurityException("Key size mismatch");
        }
        // RAW needs a null ID requirement and every other variant a non-null one, so RAW with ID
        // 5, or PREFIXED with null, throws.
        if ((variant == OutputPrefixType.RAW) != (idRequirement == null)) {
            throw new GeneralSecurityException("ID requirement does not fit the variant");
        }
        this.parameters = parameters;
        this.keyBytes = keyBytes;
        this.idRequirement = idRequirement;
    }
}
