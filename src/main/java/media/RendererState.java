/*
 * Holds one track group with a per-track support array, a selected array, and an adaptive flag,
 * plus string keys "0" to "3" for these four fields.
 */
package media;

import source.TrackGroupBase;

// One track group with each track's support and selection.
public final class RendererState implements Bundleable {
    public static final String KEY_TRACK_GROUP = "0";
    public static final String KEY_TRACK_SUPPORT = "1";
    public static final String KEY_TRACK_SELECTED = "2";
    public static final String KEY_ADAPTIVE = "3";

    public final TrackGroupBase group;
    public final boolean adaptive;
    /**
     * Indexed by track and kept as passed; lengths are not checked against each other.
     */
    public final int[] support;
    public final boolean[] selected;

    public RendererState(TrackGroupBase group, boolean adaptive, int[] support, boolean[] selected) {
        this.group = group;
        this.adaptive = adaptive;
        this.support = support;
        this.selected = selected;
    }
}
