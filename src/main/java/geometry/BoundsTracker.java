/*
 * Accumulates a running bounding box in the caller's bounds array, updated in place, so the caller
 * seeds it and reads it back.
 */
package geometry;

// Widens bounds (left, right, top, bottom) to hold a point projected by a column-major 4x4 matrix.
public final class BoundsTracker {
    public final boolean isAffine;
    public final double[] matrix;
    public final double[] bounds;

    public BoundsTracker(Object plugin, boolean isAffine, double[] matrix, double[] bounds) {
        this.isAffine = isAffine;
        this.matrix = matrix;
        this.bounds = bounds;
    }

    public final void include(double x, double y) {
        double[] m = matrix;
        // Perspective divide by the projected w, skipped for affine matrices; with m[3] = 0.5, x =
        // 2, m[7] = 0 and m[15] = 1 the sum is 0.5 * 2 + 0 + 1 = 2, so w = 0.5.
        double w = isAffine ? 1.0 : 1.0 / (m[3] * x + m[7] * y + m[15]);
        double px = (m[0] * x + m[4] * y + m[12]) * w;
        double py = (m[1] * x + m[5] * y + m[13]) * w;
        bounds[0] = Math.min(bounds[0], px);
        bounds[1] = Math.max(bounds[1], px);
        bounds[2] = Math.min(bounds[2], py);
        bounds[3] = Math.max(bounds[3], py);
    }
}
