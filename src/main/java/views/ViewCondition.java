/*
 * Extends ViewPredicate without adding methods, so isFocused is its only method.
 */
package views;

public interface ViewCondition extends ViewPredicate {
}
