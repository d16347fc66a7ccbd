/*
 * Gives the track output for a track id and type.
 */
package extractor;

public interface ExtractorOutput {
    TrackOutput track(int id, int type);
}
