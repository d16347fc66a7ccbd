/*
 * Creates an engine object for a named algorithm, or throws.
 */
package crypto;

import java.security.GeneralSecurityException;

public interface EngineWrapper {
    Object getInstance(String algorithm) throws GeneralSecurityException;
}
