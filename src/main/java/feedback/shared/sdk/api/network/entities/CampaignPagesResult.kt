package feedback.shared.sdk.api.network.entities

import timestamp.ClientTimestamp

/**
 * One showing of a campaign's form: when it began on the device, the results of the pages the user went
 * through (each added as the page is left) and the SDK's properties, posted as PostCampaignAnswersRequest.
 */
class CampaignPagesResult(campaign: Campaign) {
    val campaignId: Int = campaign.id
    val createdAtClient: ClientTimestamp = ClientTimestamp(System.currentTimeMillis())
    var pages: Array<PageResult> = emptyArray()
    var properties: Any? = null
}
