/*
 * Text input settings that hold only the autofill spec.
 */
package channels;

import autofill.AutofillSpec;

public final class InputConfiguration {
    public final AutofillSpec autofill;

    public InputConfiguration(AutofillSpec autofill) {
        this.autofill = autofill;
    }
}
