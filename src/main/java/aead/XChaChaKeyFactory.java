package aead;

import holders.ByteHolder;
import java.security.GeneralSecurityException;
import keys.Key;

public final class XChaChaKeyFactory {
    // The variant is the key's parameters; XChaCha20-Poly1305 keys are 32 bytes.
    public static Key create(OutputPrefixType variant, ByteHolder keyBytes, Integer idRequirement) throws GeneralSecurityException {
        return new Key(variant, variant, 32, keyBytes, idRequirement);
    }
}
