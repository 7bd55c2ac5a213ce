package com.quarovex.valueobject

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
class PaymentStatus(
    @SerializedName("name") val name: String,
    @SerializedName("color") val color: String,
    @SerializedName("error_text") var errorText: String?,
    @SerializedName("payment_deeplink") var paymentDeeplink: String?,
    @SerializedName("payment_url") var paymentUrl: String?,
    @SerializedName("is_paid") val isPaid: Boolean
) : Parcelable {

    /**
     * Presets built in code. uponReceipt counts as paid and error does not. These are shared
     * instances with var fields, so changing one changes it everywhere.
     */
    companion object {
        val success = PaymentStatus("Оплачен", "#07B289", null, null, null, true)
        val uponReceipt = PaymentStatus("При получении", "#14151A", null, null, null, true)
        val error = PaymentStatus("Ожидает оплаты", "#FF6C02", null, null, null, false)
    }
}
