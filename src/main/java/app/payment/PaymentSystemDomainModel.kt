/*
 * Holds a payment system's icon and name. The data class derives equals and hashCode from both,
 * and writeToParcel writes icon then name, nested inside the card's own parcel.
 */
package app.payment

import android.os.Parcel
import android.os.Parcelable
import app.inputmethod.TypedParcelCreator

data class PaymentSystemDomainModel(val icon: String, val name: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.icon)
        dest.writeString(this.name)
    }

    companion object {
        @JvmField
        val CREATOR = TypedParcelCreator<PaymentSystemDomainModel>(9)
    }
}
