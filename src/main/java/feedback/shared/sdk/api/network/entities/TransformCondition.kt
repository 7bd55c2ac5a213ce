package feedback.shared.sdk.api.network.entities

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * @property id action on condition
 * @property from what page condition is triggered
 * @property transformData object with fields rule and value, parse json data to enum
 */
class TransformCondition(
    val id: String,
    val from: TransformFrom,
    @JsonFieldName("condition")
    val transformData: TransformData?
)
