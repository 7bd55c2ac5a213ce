package feedback.shared.sdk.api.network.entities

import com.google.gson.annotations.SerializedName as JsonFieldName

enum class ButtonType {
    @JsonFieldName("button")
    BUTTON
}
