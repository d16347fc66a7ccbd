package sdk;

public final class SdkFeatureChecker {
    // the SDK reports only once it has been given a context
    public static boolean isEnabled() {
        return Sdk.context != null;
    }
}
