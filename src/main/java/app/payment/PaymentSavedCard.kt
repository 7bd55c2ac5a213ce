/*
 * Wraps a saved PaymentCardDomainModel as a payment method and hands equality, hashing and
 * parceling to that card, so two SavedCards with equal cards are equal.
 */
package app.payment

import android.os.Parcel
import app.inputmethod.TypedParcelCreator

class PaymentSavedCard(val card: PaymentCardDomainModel) : PaymentMethod() {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentSavedCard) return false
        if (card != other.card) return false
        return true
    }

    override fun hashCode() = card.hashCode()
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the card's fields and nothing else, with no leading marker int.
        return card.writeToParcel(dest, flags)
    }

    override fun toString() = "SavedCard(card=$card)"

    companion object {
        @JvmField
        val CREATOR = TypedParcelCreator<PaymentSavedCard>(8)
    }
}
