/*
 * Enum of the kinds of transform target, which Gson reads and writes under the "to"-prefixed JSON
 * names.
 */
package feedback.shared.sdk.api.network.entities

import com.google.gson.annotations.SerializedName as JsonFieldName

enum class TransformType {
    @JsonFieldName("toURL")
    URL,
    @JsonFieldName("toField")
    FIELD,
    @JsonFieldName("toButton")
    BUTTON,
    @JsonFieldName("toPage")
    PAGE,
    @JsonFieldName("toDeeplink")
    DEEPLINK
}
