package app.ui.models;

/**
 * Wraps one string as a RowIcon; the reference is fixed at construction.
 */
public final class TextHolder extends RowIcon {

    public final String text;

    public TextHolder(String text) {
        this.text = text;
    }
}
