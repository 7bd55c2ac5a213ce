/*
 * Pairs a client id with a success flag for the receipt-enable result.
 */
package com.quarovex.clean.domain.models

data class SetClientsReceiptEnable(
        val clientId: Long,
        val isSuccessStatus: Boolean
)
