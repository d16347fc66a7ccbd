package serialization;

// A key parser; the code only reads the PARSER fields that hold one.
public final class ProtoParser {
    public ProtoParser(ParsingFunction function) {
    }
}
