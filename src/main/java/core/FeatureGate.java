package core;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

// Features are on unless switched off here.
public final class FeatureGate {
    public static final FeatureGate INSTANCE = new FeatureGate();
    public static final Set<Feature> disabled = ConcurrentHashMap.newKeySet();

    public static boolean isEnabled(Feature feature) {
        return !disabled.contains(feature);
    }
}
