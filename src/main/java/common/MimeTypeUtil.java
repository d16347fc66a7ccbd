/*
 * Adds nothing to media.MimeTypes; its members are inherited.
 */
package common;

public final class MimeTypeUtil extends media.MimeTypes {
}
