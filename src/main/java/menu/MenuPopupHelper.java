/*
 * The constructor reads the menu's titles once, in index order, into a ListView inside a focusable
 * PopupWindow. show opens it as a drop-down under the anchor. A click first dismisses the popup
 * and then performs the clicked item by its id, with flags 0.
 */
package menu;

import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;

// A drop-down list of the menu's item titles under the anchor; a click performs the item.
public final class MenuPopupHelper {
    public final PopupWindow popup;
    public final View anchor;

    public MenuPopupHelper(View anchor, Menu menu, PopupWindow.OnDismissListener onDismiss) {
        this.anchor = anchor;
        ArrayList<CharSequence> titles = new ArrayList<>();
        // Titles are captured here, so later changes to the menu do not appear in the list.
        for (int i = 0; i < menu.size(); i++) {
            titles.add(menu.getItem(i).getTitle());
        }
        ListView list = new ListView(anchor.getContext());
        list.setAdapter(new ArrayAdapter<>(anchor.getContext(), android.R.layout.simple_list_item_1, titles));
        popup = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Called on every dismissal, including the one an item click triggers.
        popup.setOnDismissListener(onDismiss);
        list.setOnItemClickListener((parent, view, position, id) -> {
            // Dismissing first runs onDismiss before the item's action.
            popup.dismiss();
            // The list position equals the menu index only while the menu is unchanged since
            // construction.
            menu.performIdentifierAction(menu.getItem(position).getItemId(), 0);
        });
    }

    public final boolean isShowing() {
        return popup.isShowing();
    }

    public final void show() {
        popup.showAsDropDown(anchor);
    }
}
