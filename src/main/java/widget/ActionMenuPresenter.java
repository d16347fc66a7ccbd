/*
 * showOverflowMenu builds a new MenuPopupHelper each time it opens, passing this presenter in as
 * the dismiss listener, and tells the callback the menu opened. onDismiss reports the close back
 * to the same callback.
 */
package widget;

import android.view.View;
import android.widget.PopupWindow;

import menu.MenuBuilder;
import menu.MenuPopupHelper;
import menu.MenuPresenterCallback;

// Shows the menu's overflow popup and tells the callback when a popup opens or closes.
public final class ActionMenuPresenter implements PopupWindow.OnDismissListener {
    public final MenuBuilder menu;
    public final View anchor;
    public final MenuPresenterCallback callback;
    public MenuPopupHelper overflowPopup;
    public MenuPopupHelper actionButtonPopup;

    public ActionMenuPresenter(MenuBuilder menu, View anchor, MenuPresenterCallback callback) {
        this.menu = menu;
        this.anchor = anchor;
        this.callback = callback;
    }

    public final boolean showOverflowMenu() {
        // Returns false without calling the callback when a popup is already showing or the menu
        // has no visible items. The helper is kept after a dismissal, so isShowing decides whether
        // to reopen, not null.
        if (overflowPopup != null && overflowPopup.isShowing() || !menu.hasVisibleItems()) {
            return false;
        }
        overflowPopup = new MenuPopupHelper(anchor, menu, this);
        overflowPopup.show();
        callback.onMenuOpened(menu);
        return true;
    }

    public final void hideOverflowMenu() {
        if (overflowPopup != null) {
            overflowPopup.popup.dismiss();
        }
    }

    @Override
    public void onDismiss() {
        // Always passes true, whatever closed the popup.
        callback.onMenuClosed(menu, true);
    }
}
