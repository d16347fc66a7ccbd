package core;

// All features are on.
public final class FeatureGate {
    public static final FeatureGate INSTANCE = new FeatureGate();

    public static boolean isEnabled(Feature feature) {
        return true;
    }
}
