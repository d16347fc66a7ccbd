/*
 * A keyset with a primary key ID and an ordered key list. Static helpers set the fields, and the
 * getters return the live list.
 */
package keyset;

import com.google.crypto.tink.shaded.protobuf.b_2;
import java.util.ArrayList;
import java.util.List;

public final class Keyset extends b_2 {
    public int primaryKeyId;
    public List<KeysetKey> keys = new ArrayList<>();

    public static void setPrimaryKeyId(Keyset keyset, int keyId) {
        keyset.primaryKeyId = keyId;
    }

    public static void addKey(Keyset keyset, KeysetKey key) {
        keyset.keys.add(key);
    }

    public final List<KeysetKey> getKeyList() {
        return keys;
    }

    public final int getKeyCount() {
        return keys.size();
    }

    public final KeysetKey getKey(int index) {
        return keys.get(index);
    }

    @Override
    public b_2 d() {
        // The Keyset returned by super.d() gets a new ArrayList of the same KeysetKey objects, so
        // list changes made through that result don't reach the list read here. The keys
        // themselves stay shared.
        Keyset copy = (Keyset) super.d();
        copy.keys = new ArrayList<>(keys);
        return copy;
    }
}
