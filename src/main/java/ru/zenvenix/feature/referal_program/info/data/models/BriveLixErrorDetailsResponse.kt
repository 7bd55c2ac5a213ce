/*
 * Gson model for the title and description nested inside an error response.
 */
package ru.zenvenix.feature.referal_program.info.data.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class BriveLixErrorDetailsResponse(
  @SerializedName("description")
  val description: String?,
  @SerializedName("title")
  val title: String?
)
