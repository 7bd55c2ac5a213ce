package order

import md.b_2

/**
 * eReceipt can only be set through this private constructor, which keeps the full field list under
 * their b_2 names.
 */
data class MakeOrderBody private constructor(
        @b_2("eReceipt")
        private val eReceipt: Boolean,

        @b_2("payment")
        private val payment: MakeOrderPaymentBody
) {
    /**
     * Callers cannot choose eReceipt; every body built through this constructor sends false.
     */
    constructor(payment: MakeOrderPaymentBody) : this(false, payment)
}
