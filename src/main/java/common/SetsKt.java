package common;

import builders.SetBuilder;

public final class SetsKt {
    public static SetBuilder build(SetBuilder builder) {
        builder.readOnly = true;
        return builder;
    }
}
