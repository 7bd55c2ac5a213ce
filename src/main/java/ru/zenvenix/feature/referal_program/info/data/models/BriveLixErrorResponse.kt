/*
 * Gson model for an error body: a code and a message, plus optional nested details.
 */
package ru.zenvenix.feature.referal_program.info.data.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class BriveLixErrorResponse(
  @SerializedName("code")
  val code: String?,
  @SerializedName("details")
  val details: BriveLixErrorDetailsResponse?,
  @SerializedName("message")
  val message: String?
)
