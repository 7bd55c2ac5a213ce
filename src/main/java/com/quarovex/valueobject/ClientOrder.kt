/*
 * Customer contact details for an order; every field may be null, and email defaults to null so
 * callers may omit it.
 */
package com.quarovex.valueobject

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ClientOrder(

        @SerializedName("fio")
        val fio: String?,

        @SerializedName("phone")
        val phone: String?,

        @SerializedName("email")
        val email: String? = null

) : Parcelable
