/*
 * Holds the message and integer status code returned for posted visits.
 */
package feedback.shared.sdk.api.network.entities

internal data class PostVisitsResponse(
    val message: String,
    val statusCode: Int
)
