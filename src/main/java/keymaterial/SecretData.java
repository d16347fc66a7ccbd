/*
 * Holds secret bytes that copyFrom clones, so later changes to the caller's array don't reach
 * them.
 */
package keymaterial;

public final class SecretData {
    public final byte[] bytes;

    private SecretData(byte[] bytes) {
        this.bytes = bytes;
    }

    public static SecretData copyFrom(byte[] bytes) {
        return new SecretData(bytes.clone());
    }
}
