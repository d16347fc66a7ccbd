package holders;

import keymaterial.SecretData;

// Secret key bytes held by a key.
public final class ByteHolder {
    public final SecretData data;

    public ByteHolder(SecretData data, int kind) {
        this.data = data;
    }
}
