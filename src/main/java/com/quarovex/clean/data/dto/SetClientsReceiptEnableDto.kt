/*
 * Pairs a client id with the success flag that JSON sends as "status".
 */
package com.quarovex.clean.data.dto

import com.google.gson.annotations.SerializedName

data class SetClientsReceiptEnableDto(
    @SerializedName("client_id") val clientId: Long,
    @SerializedName("status") val isSuccessStatus: Boolean,
)
