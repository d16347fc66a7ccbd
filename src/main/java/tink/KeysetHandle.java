/*
 * Wraps a Keyset and can be built only through fromKeyset, since the constructor is private. A
 * keyset with zero keys is refused with GeneralSecurityException.
 */
package tink;

import java.security.GeneralSecurityException;
import keyset.Keyset;

public final class KeysetHandle {
    public final Keyset keyset;

    private KeysetHandle(Keyset keyset) {
        this.keyset = keyset;
    }

    public static KeysetHandle fromKeyset(Keyset keyset) throws GeneralSecurityException {
        if (keyset.getKeyCount() == 0) {
            throw new GeneralSecurityException("empty keyset");
        }
        return new KeysetHandle(keyset);
    }
}
