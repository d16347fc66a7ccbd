/*
 * Type with no methods; BundleCreator returns it and RendererState implements it.
 */
package media;

public interface Bundleable {
}
