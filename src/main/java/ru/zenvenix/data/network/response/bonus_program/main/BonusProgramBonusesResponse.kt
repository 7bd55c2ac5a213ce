/*
 * Groups the bonus balance with one active bonus and a list of inactive ones, plus three colors
 * kept as raw strings.
 */
package ru.zenvenix.data.network.response.bonus_program.main

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A key absent from the JSON leaves its field null; nothing here converts or checks the color
 * strings.
 */
@Keep
data class BonusProgramBonusesResponse(
    @SerializedName("balance") val balance: Double?,
    @SerializedName("active") val active: BonusProgramActiveBonusResponse?,
    @SerializedName("inactive") val inactive: List<BonusProgramInactiveBonusResponse>?,
    @SerializedName("activeBgColor") val activeBgColor: String?,
    @SerializedName("titleTextColor") val titleTextColor: String?,
    @SerializedName("chevronIconColor") val chevronIconColor: String?,
)
