/*
 * The two system UI overlay areas, top and bottom.
 */
package channels;

public enum SystemUiOverlay {
    TOP_OVERLAYS,
    BOTTOM_OVERLAYS
}
