// Stand-in for AppCompat's Toolbar: holds the action menu view and shows its overflow.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.FrameLayout;

import menu.MenuPresenterCallback;

public class Toolbar extends FrameLayout {
    public ActionMenuView mMenuView;

    public Toolbar(Context context) {
        super(context);
    }

    public final void setMenuCallback(MenuPresenterCallback callback) {
        mMenuView = new ActionMenuView(getContext(), callback);
        addView(mMenuView);
    }

    public final boolean showOverflowMenu() {
        return mMenuView != null && mMenuView.mPresenter.showOverflowMenu();
    }
}
