/*
 * MediaExtractor with no members.
 */
package parsers;

public final class StreamExtractor implements extractor.MediaExtractor {
}
