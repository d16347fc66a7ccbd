/*
 * Receives the result of one feature-gate lookup.
 */
package core;

public interface FeatureCallback {
    void onFeatureChecked(boolean enabled);
}
