package enums;

// An R8-unboxed enum value is its ordinal + 1.
public final class Ordinals {
    public static int ordinal(int value) {
        return value - 1;
    }

    public static int ordinalOf(int value) {
        return ordinal(value);
    }
}
