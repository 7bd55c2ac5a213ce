/*
 * Maps the JSON values show and transition to campaign transform actions through SerializedName.
 */
package feedback.shared.sdk.api.network.entities

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Action with the campaign
 */
enum class TransformAction {
    @JsonFieldName("show")
    SHOW,
    @JsonFieldName("transition")
    TRANSITION
}
