/*
 * Holds the audio code 1, which differs from video's 2 and misc's 3.
 */
package signals;

public final class ConstantsAudio {
    public static final int CODE = 1;
}
