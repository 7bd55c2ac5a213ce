package order

import com.google.gson.annotations.SerializedName

/**
 * eReceipt can only be set through this private constructor, which keeps the full field list under
 * their SerializedName names.
 */
data class MakeOrderBody private constructor(
        @SerializedName("eReceipt")
        private val eReceipt: Boolean,

        @SerializedName("payment")
        private val payment: MakeOrderPaymentBody
) {
    /**
     * Callers cannot choose eReceipt; every body built through this constructor sends false.
     */
    constructor(payment: MakeOrderPaymentBody) : this(false, payment)
}
