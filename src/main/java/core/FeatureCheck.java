/*
 * Packages one gate lookup as a Runnable, so the lookup and the callback both happen on whichever
 * thread runs it, such as the SDK executor.
 */
package core;

// Tells the callback whether its feature is on.
public final class FeatureCheck implements Runnable {
    public final FeatureCallback callback;
    public final Feature feature;

    public FeatureCheck(FeatureCallback callback, Feature feature) {
        this.callback = callback;
        this.feature = feature;
    }

    @Override
    public void run() {
        callback.onFeatureChecked(FeatureGate.isEnabled(feature));
    }
}
