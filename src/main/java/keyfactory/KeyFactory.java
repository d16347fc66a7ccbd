/*
 * Parses, checks and makes keys: parseKeyFormat turns bytes into a format, validateKeyFormat
 * rejects bad formats, and createKey builds a key.
 */
package keyfactory;

import com.google.crypto.tink.shaded.protobuf.F_2;
import com.google.crypto.tink.shaded.protobuf.k_2;
import com.google.crypto.tink.shaded.protobuf.z_2;
import java.security.GeneralSecurityException;

public interface KeyFactory {
    z_2 parseKeyFormat(k_2 bytes) throws F_2;

    void validateKeyFormat(z_2 format) throws GeneralSecurityException;

    z_2 createKey(z_2 format) throws GeneralSecurityException;
}
