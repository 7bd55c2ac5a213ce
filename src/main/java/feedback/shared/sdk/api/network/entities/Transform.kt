package feedback.shared.sdk.api.network.entities

/**
 * @property id transform id
 * @property version version of transform
 * @property to transform to...
 * @property scenarios array of scenarios for transform
 */
internal data class Transform(
    val id: String,
    val version: Int,
    val to: TransformTo,
    val scenarios: Array<TransformScenario>
)
