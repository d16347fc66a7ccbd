// Stand-in for server-side feature gating: every feature is on.
package core;

public final class FeatureGate {
    public static final FeatureGate INSTANCE = new FeatureGate();

    public static boolean isEnabled(Feature feature) {
        return true;
    }
}
