/*
 * Wraps the Answer that Gson reads from the response's data field.
 */
package feedback.shared.sdk.api.network.entities

data class PostCampaignAnswersResponse (val data: Answer)
