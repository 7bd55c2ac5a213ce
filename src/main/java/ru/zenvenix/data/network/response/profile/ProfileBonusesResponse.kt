/*
 * Holds a nullable bonus balance and title text colour parsed from JSON.
 */
package ru.zenvenix.data.network.response.profile

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProfileBonusesResponse(
    @SerializedName("balance") val balance: Double?,
    @SerializedName("titleTextColor") val titleTextColor: String?,
)
