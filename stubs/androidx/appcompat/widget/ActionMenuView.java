// Stand-in for AppCompat's ActionMenuView: the toolbar's menu and the presenter that pops it up.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

import menu.MenuBuilder;
import menu.MenuPresenterCallback;
import widget.ActionMenuPresenter;

public class ActionMenuView extends LinearLayout {
    public final MenuBuilder menu;
    public final ActionMenuPresenter mPresenter;

    public ActionMenuView(Context context, MenuPresenterCallback callback) {
        super(context);
        menu = new MenuBuilder(context);
        mPresenter = new ActionMenuPresenter(menu, this, callback);
    }
}
