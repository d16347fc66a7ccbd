/*
 * Returns the builder itself, since it is already the finished set.
 */
package common;

import builders.SetBuilder;

public final class SetsKt {
    public static SetBuilder build(SetBuilder builder) {
        return builder;
    }
}
