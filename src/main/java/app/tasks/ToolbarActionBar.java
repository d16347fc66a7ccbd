package app.tasks;

import android.view.Menu;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

// An action bar drawn by a Toolbar: the window callback fills its menu (type 0 runnable) and hears
// when the overflow opens and closes (through a MultiStateHolder).
public final class ToolbarActionBar {
    public final DecorToolbar decorToolbar = new DecorToolbar();
    public final Window.Callback windowCallback;

    public ToolbarActionBar(Toolbar toolbar, Window.Callback windowCallback) {
        this.windowCallback = windowCallback;
        decorToolbar.toolbar = toolbar;
        toolbar.setMenuCallback(new MultiStateHolder(this, 3));
    }

    public final Menu getMenu() {
        return decorToolbar.toolbar.mMenuView.menu;
    }

    public static final class DecorToolbar {
        public Toolbar toolbar;
    }
}
