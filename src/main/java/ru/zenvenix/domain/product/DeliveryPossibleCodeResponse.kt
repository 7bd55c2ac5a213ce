/*
 * Enum of delivery possibility codes; Gson maps JSON "IMPOSSIBLE" to NOT_POSSIBLE via
 * SerializedName.
 */
package ru.zenvenix.domain.product

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class DeliveryPossibleCodeResponse(val value: String) {
    @SerializedName("POSSIBLE")
    POSSIBLE("POSSIBLE"),

    @SerializedName("IMPOSSIBLE")
    NOT_POSSIBLE("IMPOSSIBLE"),
}
