/*
 * Adds HMAC hash decoding to the AES-CMAC serialization helpers: toHashType turns a proto HashType
 * number into a JCE digest name.
 */
package mac;

import app.crash.dispatch.CrashShieldDispatcher;
import java.security.GeneralSecurityException;
import serialization.ProtoParser;

// toVariant is AesCmacSerialization's.
public final class HmacSerialization extends AesCmacSerialization {
    public static final ProtoParser PARSER = new ProtoParser(new CrashShieldDispatcher(0));

    // JCE digest names by proto HashType number.
    private static final String[] HASHES = {null, "SHA-1", "SHA-384", "SHA-256", "SHA-512", "SHA-224"};

    /**
     * Valid numbers are 1 to 5, so 3 gives SHA-256. Zero, negatives and 6 or more throw, so the
     * null in slot 0 is never returned.
     */
    public static String toHashType(int hash) throws GeneralSecurityException {
        if (hash < 1 || hash >= HASHES.length) {
            throw new GeneralSecurityException("Unable to parse HashType: " + hash);
        }
        return HASHES[hash];
    }
}
