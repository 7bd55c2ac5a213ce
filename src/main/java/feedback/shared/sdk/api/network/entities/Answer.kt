package feedback.shared.sdk.api.network.entities

/** The service's record of one posted answers set (PostCampaignAnswersResponse.data): its id, campaign, uid and project. */
data class Answer(val id: Int, val campaignId: Int, val uid: String?, val projectId: String?)
