/*
 * Stateless pay-on-receipt option held as the single ON_RECEIPT instance. It extends
 * PaymentMethodDomainModel directly rather than the sealed PaymentMethod, so a when over
 * PaymentMethod does not cover it.
 */
package app.payment

import android.os.Parcel
import app.inputmethod.TypedParcelCreator
import ru.zenvenix.domain.payment.PaymentMethodDomainModel

class PaymentOnReceipt private constructor(
) : PaymentMethodDomainModel() {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentOnReceipt) return false
        return true
    }

    override fun hashCode(): Int {
        // The fixed hash agrees with equals, which treats all instances as equal.
        return -652005540
    }

    override fun toString() = "OnReceipt"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val ON_RECEIPT = PaymentOnReceipt()

        @JvmField
        val CREATOR = TypedParcelCreator<PaymentOnReceipt>(7)
    }
}
