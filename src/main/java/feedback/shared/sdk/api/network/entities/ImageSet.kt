/*
 * Maps the JSON keys "2x" and "3x" to a string and a LoadImage.
 */
package feedback.shared.sdk.api.network.entities

import com.google.gson.annotations.SerializedName as JsonFieldName

data class ImageSet(@JsonFieldName("2x") val x2: String,
                    @JsonFieldName("3x") val x3: LoadImage)
