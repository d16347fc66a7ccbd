package serialization;

import com.google.crypto.tink.shaded.protobuf.k_2;
import proto.KeyOutputPrefix;

// A key as its type URL, serialized key proto, output prefix and ID requirement.
public final class ProtoKeySerialization implements Serialization {
    public final String typeUrl;
    public final k_2 value;
    public final KeyOutputPrefix outputPrefix;
    public final Integer idRequirement;

    public ProtoKeySerialization(String typeUrl, k_2 value, KeyOutputPrefix outputPrefix, Integer idRequirement) {
        this.typeUrl = typeUrl;
        this.value = value;
        this.outputPrefix = outputPrefix;
        this.idRequirement = idRequirement;
    }
}
