/*
 * Translates a key's proto output prefix into the variant used by the parameter classes, and holds
 * this serialization's proto parser.
 */
package mac;

import aead.OutputPrefixType;
import app.crash.dispatch.CrashShieldDispatcher;
import java.security.GeneralSecurityException;
import proto.KeyOutputPrefix;
import serialization.ProtoParser;

public class AesCmacSerialization {
    public static final ProtoParser PARSER = new ProtoParser(new CrashShieldDispatcher(8));

    /**
     * TINK becomes PREFIXED, LEGACY and CRUNCHY both become LEGACY, and RAW stays RAW. Any other
     * prefix, such as UNKNOWN_PREFIX, throws with its wire number, and a null prefix fails at the
     * switch.
     */
    public static OutputPrefixType toVariant(KeyOutputPrefix prefix) throws GeneralSecurityException {
        switch (prefix) {
            case TINK:
                return OutputPrefixType.PREFIXED;
            case LEGACY:
            case CRUNCHY:
                return OutputPrefixType.LEGACY;
            case RAW:
                return OutputPrefixType.RAW;
            default:
                throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefix.number());
        }
    }
}
