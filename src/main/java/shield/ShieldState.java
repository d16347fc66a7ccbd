/*
 * A single static enabled flag, false until some code sets it.
 */
package shield;

public final class ShieldState {
    public static boolean enabled;
}
