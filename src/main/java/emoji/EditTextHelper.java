/*
 * Binds one EditText to a HelperImpl created for it at construction.
 */
package emoji;

import android.widget.EditText;

import textinput.HelperImpl;

public final class EditTextHelper {
    public final HelperImpl impl;

    public EditTextHelper(EditText editText) {
        impl = new HelperImpl(editText);
    }
}
