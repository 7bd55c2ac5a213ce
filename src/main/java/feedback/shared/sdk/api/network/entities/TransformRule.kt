/*
 * Lists the rules for a transform condition, read from the JSON strings equal, filled, unfilled
 * and contain through SerializedName.
 */
package feedback.shared.sdk.api.network.entities

import com.google.gson.annotations.SerializedName as JsonFieldName

enum class TransformRule {
    @JsonFieldName("equal")
    EQUAL,
    @JsonFieldName("filled")
    FILLED,
    @JsonFieldName("unfilled")
    UNFILLED,
    @JsonFieldName("contain")
    CONTAIN
}
