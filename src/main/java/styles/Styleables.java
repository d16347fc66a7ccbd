/*
 * Gives the EmojiEditText styleable attribute array one shared static name.
 */
package styles;

public final class Styleables {
    // Index 14 is emojiCompatEnabled.
    public static final int[] editTextAttrs = app.helpers.R.styleable.EmojiEditText;
}
