package channels;

// Text editing state from the framework; -1 means no selection or no composing region.
public final class EditState {
    public final String text;
    public final int selectionStart;
    public final int selectionEnd;
    public final int composingStart;
    public final int composingEnd;

    public EditState(String text, int selectionStart, int selectionEnd, int composingStart, int composingEnd) {
        this.text = text;
        this.selectionStart = selectionStart;
        this.selectionEnd = selectionEnd;
        this.composingStart = composingStart;
        this.composingEnd = composingEnd;
    }
}
