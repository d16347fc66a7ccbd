/*
 * Receives the LegacyFormat of one track.
 */
package media;

import legacy.LegacyFormat;

public interface LegacyTrackOutput {
    void format(LegacyFormat format);
}
