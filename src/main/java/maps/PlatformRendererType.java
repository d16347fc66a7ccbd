/*
 * Renderer choices; CodecHolder sends each as its ordinal, so LEGACY is 0 and LATEST is 1.
 */
package maps;

public enum PlatformRendererType {
    LEGACY,
    LATEST
}
