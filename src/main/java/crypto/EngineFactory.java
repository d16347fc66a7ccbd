package crypto;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;

// Makes JCE engines of one kind, from the given provider or else the default ones.
public final class EngineFactory {
    public static final EngineFactory CIPHER = new EngineFactory(0);
    public static final EngineFactory MAC = new EngineFactory(1);
    public static final EngineFactory MESSAGE_DIGEST = new EngineFactory(2);

    public final int kind;

    private EngineFactory(int kind) {
        this.kind = kind;
    }

    public final Object getInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
        switch (kind) {
            case 0:
                return provider == null ? Cipher.getInstance(algorithm) : Cipher.getInstance(algorithm, provider);
            case 1:
                return provider == null ? Mac.getInstance(algorithm) : Mac.getInstance(algorithm, provider);
            default:
                return provider == null ? MessageDigest.getInstance(algorithm) : MessageDigest.getInstance(algorithm, provider);
        }
    }
}
