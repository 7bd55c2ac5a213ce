package ru.zenvenix.feature.referal_program.info.data.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Kept from shrinking; type is nullable, so callers handle absence.
 */
@Keep
internal data class ReferralPromoTypeResponse(
  @SerializedName("type")
  val type: String?
)
