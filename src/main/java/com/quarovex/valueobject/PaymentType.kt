package com.quarovex.valueobject

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The payment type chosen for an order and, once the server has one, its payment status.
 */
data class PaymentType(
    @SerializedName("payment_type")
    val paymentType: String,
    @SerializedName("status")
    val status: PaymentStatus? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(paymentType)
        dest.writeParcelable(status, flags)
    }

    companion object CREATOR : Parcelable.Creator<PaymentType> {
        override fun createFromParcel(source: Parcel) = PaymentType(
            source.readString().orEmpty(),
            source.readParcelable(PaymentStatus::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<PaymentType?> = arrayOfNulls(size)
    }
}
