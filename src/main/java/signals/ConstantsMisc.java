/*
 * Holds the misc code 3, which differs from audio's 1 and video's 2.
 */
package signals;

public final class ConstantsMisc {
    public static final int CODE = 3;
}
