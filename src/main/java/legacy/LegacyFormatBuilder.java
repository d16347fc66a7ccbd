/*
 * A media format builder that adds nothing to its base class.
 */
package legacy;

public final class LegacyFormatBuilder extends common.MediaFormatBuilder {
}
