/*
 * Holds an order status read by Gson and passed as a Parcelable, with its color, finished flag and
 * cancel flag.
 */
package com.quarovex.valueobject

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderStatus(
    @SerializedName("name") val name: String,
    @SerializedName("color") val color: String,
    @SerializedName("is_over") val isOver: Boolean,
    @SerializedName("can_canceled") val canCanceled: Boolean
) : Parcelable
