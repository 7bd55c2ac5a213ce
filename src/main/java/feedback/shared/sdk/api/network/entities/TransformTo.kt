/*
 * Data for a transform: the action, its value, target type and query parameters.
 */
package feedback.shared.sdk.api.network.entities

class TransformTo(
    val action: TransformAction,
    val value: String,
    val type: TransformType,
    val queryParams: QueryParams?
)
