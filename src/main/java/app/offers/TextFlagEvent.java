/*
 * An OfferResultBase action that carries a message and a dismissible flag. A null message throws
 * NullPointerException in the constructor.
 */
package app.offers;

public final class TextFlagEvent extends OfferResultBase {
    public final String message;
    public final boolean dismissible;

    public TextFlagEvent(String message, boolean dismissible) {
        super();
        message.getClass();
        this.message = message;
        this.dismissible = dismissible;
    }
}
