/*
 * One action, run when perform is called.
 */
package menu;

public interface MenuAction {
    void perform();
}
