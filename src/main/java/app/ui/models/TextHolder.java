package app.ui.models;

/**
 * Wraps one string as a DeliveryType; the reference is fixed at construction.
 */
public final class TextHolder extends DeliveryType {

    public final String text;

    public TextHolder(String text) {
        this.text = text;
    }
}
