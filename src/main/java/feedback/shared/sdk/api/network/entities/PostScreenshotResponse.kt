/*
 * Carries only the status string returned for a posted screenshot.
 */
package feedback.shared.sdk.api.network.entities

data class PostScreenshotResponse(val status: String)
