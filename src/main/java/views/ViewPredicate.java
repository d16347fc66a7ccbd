/*
 * A single boolean test on a View, named isFocused.
 */
package views;

public interface ViewPredicate {
    boolean isFocused(android.view.View view);
}
