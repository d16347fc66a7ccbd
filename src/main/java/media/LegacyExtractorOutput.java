/*
 * Returns a LegacyTrackOutput for a given track id and type.
 */
package media;

public interface LegacyExtractorOutput {
    LegacyTrackOutput track(int id, int type);
}
