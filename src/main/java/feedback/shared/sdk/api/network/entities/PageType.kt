/*
 * Gson maps the JSON string "1" to REGULAR and "2" to LAST.
 */
package feedback.shared.sdk.api.network.entities

import com.google.gson.annotations.SerializedName as JsonFieldName

enum class PageType {
    @JsonFieldName("1")
    REGULAR,
    @JsonFieldName("2")
    LAST
}
