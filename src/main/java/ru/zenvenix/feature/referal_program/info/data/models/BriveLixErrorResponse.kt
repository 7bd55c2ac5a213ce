package ru.zenvenix.feature.referal_program.info.data.models

import androidx.annotation.Keep
import md.b_2

/**
 * Kept from shrinking; every field, including details, may be null.
 */
@Keep
data class BriveLixErrorResponse(
  @b_2("code")
  val code: String?,
  @b_2("details")
  val details: BriveLixErrorDetailsResponse?,
  @b_2("message")
  val message: String?
)
