package ru.zenvenix.feature.referal_program.info.data.models

import androidx.annotation.Keep
import md.b_2

/**
 * Kept from shrinking; both fields are nullable, so callers handle absence.
 */
@Keep
data class BriveLixErrorDetailsResponse(
  @b_2("description")
  val description: String?,
  @b_2("title")
  val title: String?
)
