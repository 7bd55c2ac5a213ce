/*
 * Stateless new-card payment option. The private constructor leaves NEW_CARD as the only instance
 * made here, every PaymentNewCard equals every other, and hashCode returns a matching fixed
 * constant.
 */
package app.payment

import android.os.Parcel
import app.inputmethod.TypedParcelCreator

class PaymentNewCard private constructor(
) : PaymentMethod() {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentNewCard) return false
        return true
    }

    override fun hashCode(): Int {
        return -975146510
    }

    override fun toString() = "NewCard"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes only the int 1, since there is no field to save.
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val NEW_CARD = PaymentNewCard()

        @JvmField
        val CREATOR = TypedParcelCreator<PaymentNewCard>(6)
    }
}
