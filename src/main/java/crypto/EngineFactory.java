/*
 * One shared factory that turns an algorithm name into a MessageDigest looked up by name among
 * installed providers; unknown names throw NoSuchAlgorithmException.
 */
package crypto;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;

// Makes JCE message digests.
public final class EngineFactory {
    public static final EngineFactory MESSAGE_DIGEST = new EngineFactory();

    public final Object getInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        return MessageDigest.getInstance(algorithm);
    }
}
