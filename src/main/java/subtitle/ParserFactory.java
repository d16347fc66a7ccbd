/*
 * Subtype of SubtitleParserFactory in the subtitle package, with no added methods.
 */
package subtitle;

public interface ParserFactory extends subtitles.SubtitleParserFactory {
}
