package ru.zenvenix.feature.referal_program.info.data.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Kept from shrinking; the discounts list itself may be null.
 */
@Keep
internal data class BriveLixResponse(
  @SerializedName("title")
  val title: String?,
  @SerializedName("descriptionHTML")
  val descriptionHtml: String?,
  @SerializedName("discounts")
  val discounts: List<BriveLixDiscountResponse>?
)
