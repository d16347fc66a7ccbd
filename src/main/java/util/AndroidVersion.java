/*
 * Caches the device's Build.VERSION.SDK_INT API level in a static constant.
 */
package util;

public final class AndroidVersion {
    public static final int SDK_INT = android.os.Build.VERSION.SDK_INT;
}
