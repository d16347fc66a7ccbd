/*
 * Interface with no methods, extended by subtitle.ParserFactory.
 */
package subtitles;

public interface SubtitleParserFactory {
}
