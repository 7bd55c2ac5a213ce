package ru.zenvenix.data.network.response.cart

import androidx.annotation.Keep
import g9.b_2

@Keep
internal enum class PaymentTypeResponse(val value: String) {
    /**
     * The annotation string, constant name and value all match, so rename them together.
     */
    @b_2("UPON_RECEIPT")
    UPON_RECEIPT("UPON_RECEIPT"),

    @b_2("ONLINE")
    ONLINE("ONLINE")
}
