package keyset;

import com.google.crypto.tink.shaded.protobuf.k_2;
import proto.KeyOutputPrefix;

// A key template: the key type URL, the serialized key format and the output prefix.
public final class KeyTemplate {
    public final String typeUrl;
    public final k_2 value;
    public final KeyOutputPrefix outputPrefixType;

    public KeyTemplate(String typeUrl, k_2 value, KeyOutputPrefix outputPrefixType) {
        this.typeUrl = typeUrl;
        this.value = value;
        this.outputPrefixType = outputPrefixType;
    }

    public final KeyOutputPrefix getOutputPrefixType() {
        return outputPrefixType;
    }
}
