/*
 * Lists the privacy display types, mapping the JSON strings checkboxEnabled, checkboxDisabled and
 * text to constants through Gson's SerializedName.
 */
package feedback.shared.sdk.api.network.entities

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Type of privacy
 */
internal enum class PrivacyType {
    @JsonFieldName("checkboxEnabled")
    CHECKBOX_ENABLED,
    @JsonFieldName("checkboxDisabled")
    CHECKBOX_DISABLED,
    @JsonFieldName("text")
    TEXT
}
