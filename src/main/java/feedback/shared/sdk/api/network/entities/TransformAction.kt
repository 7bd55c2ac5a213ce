package feedback.shared.sdk.api.network.entities

import serialization.JsonFieldName

/**
 * Action with the campaign
 */
enum class TransformAction {
    @JsonFieldName("show")
    SHOW,
    @JsonFieldName("transition")
    TRANSITION
}
