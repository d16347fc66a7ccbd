/*
 * Holds one shared logger that crash-reporting code reaches statically.
 */
package core;

public final class CrashSettings {
    public static final logs.Logger LOGGER = new logs.Logger();
}
