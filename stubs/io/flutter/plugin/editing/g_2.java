// Stand-in for the Flutter engine's listenable editing state.
package io.flutter.plugin.editing;

import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.view.View;
import channels.EditState;
import java.util.ArrayList;

public final class g_2 extends SpannableStringBuilder {
    public final ArrayList<k_2> listeners = new ArrayList<>();

    /**
     * This stub ignores the view; the Flutter engine builds an input connection on it.
     */
    public g_2(View view, EditState state) {
        if (state != null) {
            f(state);
        }
    }

    public final void a(k_2 listener) {
        listeners.add(listener);
    }

    public final void e(k_2 listener) {
        listeners.remove(listener);
    }

    public final void f(EditState state) {
        replace(0, length(), state.text);
        if (state.selectionStart >= 0) {
            Selection.setSelection(this, state.selectionStart, state.selectionEnd);
        } else {
            Selection.removeSelection(this);
        }
    }
}
