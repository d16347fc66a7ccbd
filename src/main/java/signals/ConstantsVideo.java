/*
 * Holds the video code 2, which differs from audio's 1 and misc's 3.
 */
package signals;

public final class ConstantsVideo {
    public static final int CODE = 2;
}
