/*
 * Wraps the EditState for one autofill entry.
 */
package autofill;

import channels.EditState;

public final class AutofillSpec {
    public final EditState editState;

    public AutofillSpec(EditState editState) {
        this.editState = editState;
    }
}
