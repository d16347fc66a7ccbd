package menu;

import android.content.Context;

// The platform's menu, whose item-change dispatch can be paused while it is rebuilt.
public class MenuBuilder extends com.android.internal.view.menu.MenuBuilder {
    public MenuBuilder(Context context) {
        super(context);
    }
}
