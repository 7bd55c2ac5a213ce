package ru.zenvenix.feature.referal_program.info.data.models

import androidx.annotation.Keep
import md.b_2

/**
 * Kept from shrinking; type is nullable, so callers handle absence.
 */
@Keep
internal data class ReferralPromoTypeResponse(
  @b_2("type")
  val type: String?
)
