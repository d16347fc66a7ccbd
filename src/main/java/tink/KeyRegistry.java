/*
 * newKeyData looks up the manager for a template's type URL in a concurrent map. It then passes
 * the template's value bytes to buildKeyData on a MultiDispatcher built around that manager. An
 * unknown URL throws GeneralSecurityException instead of returning null.
 */
package tink;

import app.course.model.MultiDispatcher;
import java.security.GeneralSecurityException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import keymanager.KeyTypeManager;
import keyset.KeyTemplate;
import mac.HmacKeyManager;
import proto.KeyData;

// Key managers by key type URL; the HMAC manager is registered from the start.
public final class KeyRegistry {
    public static final Map<String, KeyTypeManager> managers = new ConcurrentHashMap<>();

    static {
        KeyTypeManager hmac = new HmacKeyManager();
        // Keyed by the manager's own getKeyType, so a template must carry exactly that URL to find
        // it.
        managers.put(hmac.getKeyType(), hmac);
    }

    public static KeyData newKeyData(KeyTemplate template) throws GeneralSecurityException {
        KeyTypeManager manager = managers.get(template.typeUrl);
        if (manager == null) {
            throw new GeneralSecurityException("No key manager found for key type " + template.typeUrl);
        }
        return new MultiDispatcher(manager, Void.class).buildKeyData(template.value);
    }
}
