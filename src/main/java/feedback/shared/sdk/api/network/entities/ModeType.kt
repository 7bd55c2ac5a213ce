/*
 * Gson maps the JSON strings "single" and "multi" onto these two constants.
 */
package feedback.shared.sdk.api.network.entities

import com.google.gson.annotations.SerializedName as JsonFieldName

enum class ModeType {
    @JsonFieldName("single")
    SINGLE,
    @JsonFieldName("multi")
    MULTI
}
