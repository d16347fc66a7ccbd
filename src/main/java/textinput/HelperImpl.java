/*
 * Two hooks send backspace into deleteEmojiBefore: the wrapped key listener and the wrapped input
 * connection. Each falls back to the original handler whenever that method returns false. The
 * enabled flag is read at every delete, so setEnabled takes effect without wrapping again. A
 * deletion needs a collapsed selection and is measured with the ICU grapheme iterator over the
 * whole current text.
 */
package textinput;

import android.icu.text.BreakIterator;
import android.text.Editable;
import android.text.Selection;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

// Emoji-aware editing: while enabled, one backward delete (key or input method) removes a whole
// emoji, i.e. the grapheme cluster before the cursor, instead of one of its chars.
public final class HelperImpl {
    public final EditText editText;
    public boolean enabled = true;

    public HelperImpl(EditText editText) {
        this.editText = editText;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Every method except onKeyDown forwards to base unchanged, so input type and meta-key
     * handling stay those of the wrapped listener.
     */
    public final KeyListener getKeyListener(KeyListener base) {
        return new KeyListener() {
            @Override
            public int getInputType() {
                return base.getInputType();
            }

            @Override
            public boolean onKeyDown(View view, Editable text, int keyCode, KeyEvent event) {
                // The && tries the emoji delete only for the delete key. The || calls base only
                // when nothing was removed, so one key press never deletes twice.
                return keyCode == KeyEvent.KEYCODE_DEL && deleteEmojiBefore(text) || base.onKeyDown(view, text, keyCode, event);
            }

            @Override
            public boolean onKeyUp(View view, Editable text, int keyCode, KeyEvent event) {
                return base.onKeyUp(view, text, keyCode, event);
            }

            @Override
            public boolean onKeyOther(View view, Editable text, KeyEvent event) {
                return base.onKeyOther(view, text, event);
            }

            @Override
            public void clearMetaKeyState(View view, Editable text, int states) {
                base.clearMetaKeyState(view, text, states);
            }
        };
    }

    /**
     * Passing false makes the wrapper not mutable, so its target stays the given connection.
     */
    public final InputConnection onCreateInputConnection(InputConnection connection, EditorInfo editorInfo) {
        return new InputConnectionWrapper(connection, false) {
            @Override
            public boolean deleteSurroundingText(int before, int after) {
                // Only a one-char backward delete (before 1, after 0) is taken over. Longer ranges
                // and forward deletes go straight to super. The text is read from the EditText at
                // call time.
                return before == 1 && after == 0 && deleteEmojiBefore(editText.getEditableText()) || super.deleteSurroundingText(before, after);
            }
        };
    }

    // Single chars are left to the wrapped listener or connection.
    final boolean deleteEmojiBefore(Editable text) {
        int end = Selection.getSelectionEnd(text);
        // A range selection, a cursor at 0, or no selection at all returns false. getSelectionEnd
        // gives -1 when there is no selection, and end <= 0 catches that too.
        if (!enabled || end <= 0 || end != Selection.getSelectionStart(text)) {
            return false;
        }
        BreakIterator graphemes = BreakIterator.getCharacterInstance();
        // toString hands the iterator a fixed copy, so the later delete on the Editable does not
        // change what it measured.
        graphemes.setText(text.toString());
        // preceding gives the last grapheme boundary before the cursor. For example, "a" followed
        // by an emoji stored as a surrogate pair, with the cursor at 3, has boundaries 0, 1 and 3,
        // so start is 1.
        int start = graphemes.preceding(end);
        // For "ab" with the cursor at 2, start is 1 and 2 - 1 = 1, so false is returned and the
        // caller's normal delete runs.
        if (end - start < 2) {
            return false;
        }
        // Returning true after this delete is what keeps the key listener or connection from
        // deleting again.
        text.delete(start, end);
        return true;
    }
}
