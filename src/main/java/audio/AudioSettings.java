/*
 * Immutable audio attributes. The bundle keys "0" to "4" name the fields in constructor order:
 * content type, flags, usage, policy and behavior.
 */
package audio;

public final class AudioSettings implements media.Bundleable {
    /**
     * Short index strings keep the bundle keys compact, with one key per field.
     */
    public static final String KEY_TYPE = "0";
    public static final String KEY_FLAGS = "1";
    public static final String KEY_USAGE = "2";
    public static final String KEY_POLICY = "3";
    public static final String KEY_BEHAVIOR = "4";

    public final int contentType;
    public final int flags;
    public final int usage;
    public final int policy;
    public final int behavior;

    public AudioSettings(int contentType, int flags, int usage, int policy, int behavior) {
        this.contentType = contentType;
        this.flags = flags;
        this.usage = usage;
        this.policy = policy;
        this.behavior = behavior;
    }
}
