/*
 * Menu item type for a payment card row, holding the card image and its label text; equality,
 * hashing and toString all use both fields.
 */
package app.ui.models;

import app.state4.TextValue2;

import app.state4.ImageValue;

import menu.MenuItemType;

/**
 * 支付卡
 */
public final class PaymentCardItem extends MenuItemType {

    public final ImageValue image;

    public final TextValue2 text;

    public PaymentCardItem(ImageValue image, TextValue2 text) {
        this.image = image;
        this.text = text;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof PaymentCardItem)) {
                return false;
            }
            PaymentCardItem paymentCardItem = (PaymentCardItem) other;
            // Both image and text must match; if either differs, the items are unequal.
            if (!this.image.equals(paymentCardItem.image) || !this.text.equals(paymentCardItem.text)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two hashes as image hash times 31 plus text hash, which agrees with equals
        // using both fields.
        return this.text.hashCode() + (this.image.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "PaymentCard(image=" + this.image + ", text=" + this.text + ")";
    }
}
