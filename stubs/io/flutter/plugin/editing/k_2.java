// Stand-in for the Flutter engine's text input plugin.
package io.flutter.plugin.editing;

import android.graphics.Rect;
import android.view.View;
import android.view.autofill.AutofillManager;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import autofill.AutofillSpec;
import channels.EditState;
import channels.InputConfiguration;
import input.InputTarget;

public final class k_2 {
    public final View a;
    public final InputMethodManager b;
    public InputTarget e;
    public InputConfiguration f;
    // The current client's autofill spec.
    public AutofillSpec g;
    public g_2 h;
    // Input restart pending.
    public boolean i;
    public InputConnection j;
    public Rect l;
    // Last state the framework sent.
    public EditState n;
    // Platform view input connection locked.
    public boolean o;

    public k_2(View view) {
        a = view;
        b = (InputMethodManager) view.getContext().getSystemService("input_method");
        h = new g_2(view, null);
    }

    // The old client's autofill view is left.
    public final void d() {
        if (g != null) {
            AutofillManager manager = a.getContext().getSystemService(AutofillManager.class);
            if (manager != null) {
                manager.notifyViewExited(a);
            }
        }
    }

    public final void e(InputConfiguration configuration) {
        g = configuration.autofill;
    }
}
