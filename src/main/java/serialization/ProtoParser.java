package serialization;

import java.security.GeneralSecurityException;
import keys.Key;

// A key parser over a parsing function.
public final class ProtoParser implements KeyParser {
    public final ParsingFunction function;

    public ProtoParser(ParsingFunction function) {
        this.function = function;
    }

    @Override
    public Key parseKey(Serialization serialization) throws GeneralSecurityException {
        return function.parseKey(serialization);
    }
}
