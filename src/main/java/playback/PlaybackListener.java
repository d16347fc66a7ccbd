/*
 * A callback that receives one value of any type through accept.
 */
package playback;

public interface PlaybackListener {
    void accept(Object value);
}
