/*
 * Hands each feature check to the SDK executor rather than running it inline.
 */
package core;

public final class FeatureChecks {
    public static void check(FeatureCheck check) {
        sdk.Sdk.getExecutor().execute(check);
    }
}
