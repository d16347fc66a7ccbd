/*
 * Clipboard content formats; plain text is the only one defined.
 */
package channels;

public enum ClipboardFormat {
    PLAIN_TEXT
}
