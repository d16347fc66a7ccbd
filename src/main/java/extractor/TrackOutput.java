/*
 * Receives the media format of one extracted track.
 */
package extractor;

import common.MediaFormat;

public interface TrackOutput {
    void format(MediaFormat format);
}
