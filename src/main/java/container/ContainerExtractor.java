/*
 * An extract.Extractor that declares no members of its own.
 */
package container;

public final class ContainerExtractor implements extract.Extractor {
}
