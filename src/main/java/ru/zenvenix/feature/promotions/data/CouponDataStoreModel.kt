/*
 * Coupon stored with kotlinx.serialization and also passable as a Parcelable; value is required,
 * and shownCount falls back to 0 when omitted.
 */
package ru.zenvenix.feature.promotions.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Keep
@Serializable
@Parcelize
data class CouponDataStoreModel(
    val value: String,
    val shownCount: Int = 0,
) : Parcelable
