/*
 * Gson payload pairing a bonuses object with a flag for displaying them.
 */
package com.quarovex.valueobject

import com.google.gson.annotations.SerializedName

data class GiveBonusesDto(
  @SerializedName("bonuses") val bonuses: BonusesDto,
  @SerializedName("displayBonuses") val displayBonuses: Boolean
)
