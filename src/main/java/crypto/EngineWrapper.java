package crypto;

import java.security.NoSuchAlgorithmException;
import javax.crypto.NoSuchPaddingException;

public interface EngineWrapper {
    Object getInstance(String algorithm) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
