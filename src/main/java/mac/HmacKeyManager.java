/*
 * Serves HMAC as one key type and acts as its own key factory. Callers parse a format with
 * parseKeyFormat, check it with validateKeyFormat, then make a key with createKey. createKey
 * checks nothing itself, so validation must come first. It puts the format's params and key bytes
 * of the format's size into a new HmacKeyProto.
 */
package mac;

import aead.OutputPrefixType;
import builders.HmacParametersBuilder;
import com.google.crypto.tink.shaded.protobuf.F_2;
import com.google.crypto.tink.shaded.protobuf.j_2;
import com.google.crypto.tink.shaded.protobuf.k_2;
import com.google.crypto.tink.shaded.protobuf.z_2;
import java.security.GeneralSecurityException;
import keyfactory.KeyFactory;
import keymanager.KeyTypeManager;
import proto.HmacKeyFormat;
import proto.HmacKeyProto;
import proto.KeyMaterialType;
import util.RandomInts;

// Manager and key factory of HMAC keys.
public final class HmacKeyManager extends KeyTypeManager implements KeyFactory {
    @Override
    public KeyFactory keyFactory() {
        // Returning this makes the manager and the factory the same object.
        return this;
    }

    @Override
    public String getKeyType() {
        return "type.googleapis.com/google.crypto.tink.HmacKey";
    }

    @Override
    public KeyMaterialType keyMaterialType() {
        return KeyMaterialType.SYMMETRIC;
    }

    @Override
    public z_2 parseKeyFormat(k_2 bytes) throws F_2 {
        return new HmacKeyFormat().p(bytes);
    }

    // The format is valid when HMAC parameters can be built from it.
    @Override
    public void validateKeyFormat(z_2 format) throws GeneralSecurityException {
        HmacKeyFormat f = (HmacKeyFormat) format;
        // The built parameters are dropped, so a throw from toHashType or build() is the only
        // outcome that counts. Because the variant is fixed to RAW, only size, tag and hash are
        // tested.
        HmacParametersBuilder parameters = new HmacParametersBuilder(null);
        parameters.keySize = f.keySize;
        parameters.tagSize = f.params.tagSize;
        parameters.hashType = HmacSerialization.toHashType(f.params.hash);
        parameters.variant = OutputPrefixType.RAW;
        parameters.build();
    }

    @Override
    public z_2 createKey(z_2 format) {
        HmacKeyFormat f = (HmacKeyFormat) format;
        HmacKeyProto key = new HmacKeyProto();
        // The params object is shared with the format, not copied.
        key.params = f.params;
        key.keyValue = new j_2(RandomInts.nextBytes(f.keySize));
        return key;
    }
}
