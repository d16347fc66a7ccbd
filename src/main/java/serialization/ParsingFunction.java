/*
 * Turns a serialized key into a Key, failing with GeneralSecurityException.
 */
package serialization;

import java.security.GeneralSecurityException;
import keys.Key;

public interface ParsingFunction {
    Key parseKey(Serialization serialization) throws GeneralSecurityException;
}
