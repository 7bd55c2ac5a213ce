package ru.zenvenix.feature.referal_program.info.data.models

import androidx.annotation.Keep
import md.b_2

/**
 * Kept from shrinking; the discounts list itself may be null.
 */
@Keep
internal data class BriveLixResponse(
  @b_2("title")
  val title: String?,
  @b_2("descriptionHTML")
  val descriptionHtml: String?,
  @b_2("discounts")
  val discounts: List<BriveLixDiscountResponse>?
)
