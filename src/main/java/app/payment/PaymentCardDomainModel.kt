/*
 * Holds one saved payment card, compares and hashes it by all six fields, and flattens it into a
 * Parcel. writeToParcel writes the four strings, then the nested payment system's icon and name,
 * then selected as an int, so whatever reads it back through CREATOR must take the values in that
 * same order.
 */
package app.payment

import android.os.Parcel
import android.os.Parcelable
import app.inputmethod.TypedParcelCreator

class PaymentCardDomainModel(val cardId: String, val invoiceId: String, val legalEntityId: String, val maskedNumber: String, val paymentSystem: PaymentSystemDomainModel, val selected: Boolean) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentCardDomainModel) return false
        if (cardId != other.cardId) return false
        if (invoiceId != other.invoiceId) return false
        if (legalEntityId != other.legalEntityId) return false
        if (maskedNumber != other.maskedNumber) return false
        if (paymentSystem != other.paymentSystem) return false
        if (selected != other.selected) return false
        return true
    }

    /**
     * This is the usual 31-multiplier combination over the same six fields that equals compares,
     * so equal cards always hash alike.
     */
    override fun hashCode(): Int {
        var result = cardId.hashCode()
        result = 31 * result + invoiceId.hashCode()
        result = 31 * result + legalEntityId.hashCode()
        result = 31 * result + maskedNumber.hashCode()
        result = 31 * result + paymentSystem.hashCode()
        result = 31 * result + selected.hashCode()
        return result
    }

    override fun toString(): String {
        // The card id is labelled id here, not cardId.
        return "PaymentCardDomainModel(id=$cardId, invoiceId=$invoiceId, legalEntityId=$legalEntityId, maskedNumber=$maskedNumber, paymentSystem=$paymentSystem, selected=$selected" + ")"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.cardId)
        dest.writeString(this.invoiceId)
        dest.writeString(this.legalEntityId)
        dest.writeString(this.maskedNumber)
        this.paymentSystem.writeToParcel(dest, flags)
        // selected is written as 1 for true and 0 for false.
        dest.writeInt(if (this.selected) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = TypedParcelCreator<PaymentCardDomainModel>(5)
    }
}
