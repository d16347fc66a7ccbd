/*
 * A callback that receives a renderer's new video size.
 */
package playback;

import common.VideoSize;

public interface RendererListener {
    void onVideoSizeChanged(VideoSize videoSize);
}
