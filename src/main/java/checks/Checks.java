/*
 * Static precondition helpers. Null values throw NullPointerException, while failed conditions and
 * empty strings throw IllegalArgumentException, each with a message built from the given name or
 * text.
 */
package checks;

import android.text.TextUtils;

// The one precondition helper; common.Checks, checks.Preconditions, checks.ParameterChecks,
// validation.ArgChecks and stdlib.Intrinsics extend it.
public class Checks {
    /**
     * Returns the value, so the check can wrap an expression in place.
     */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both throw here.
     */
    public static String checkNotEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    /**
     * The message is an argument, so it is built even when the condition holds.
     */
    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void checkParameterNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /**
     * Gives the same check and message as checkExpressionNotNull.
     */
    public static void checkNotNullExpressionValue(Object value, String expression) {
        checkExpressionNotNull(value, expression);
    }

    /**
     * Throws with the fixed message "null reference" rather than a named one.
     */
    public static void requireNonNull(Object value) {
        checkNotNull(value);
    }

    public static String concat(String first, Object second) {
        return first + second;
    }
}
