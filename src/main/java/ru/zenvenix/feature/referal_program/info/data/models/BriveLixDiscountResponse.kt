package ru.zenvenix.feature.referal_program.info.data.models

import androidx.annotation.Keep
import md.b_2

/**
 * Kept from shrinking; both fields are nullable, so callers handle absence.
 */
@Keep
data class BriveLixDiscountResponse(
  @b_2("title")
  val title: String?,
  @b_2("discountPercent")
  val discountPercent: String?
)
