package feedback.shared.sdk.api.network.entities

import app.core2.SdkHolder
import device.DeviceId
import timestamp.ClientTimestamp

/**
 * pages is an Array, so equals and hashCode treat two requests with equal page contents as
 * different.
 */
data class PostCampaignAnswersRequest (
        var uid: String,
        var campaignId: Int,
        var createdAtClient: ClientTimestamp,
        var pages: Array<PageResult>,
        val info: DeviceInfo,
        var properties: Any? = null) {
    /**
     * uid is the device id the campaigns call sends, read through SdkHolder's context when the request is
     * built, so the SDK component must already exist.
     */
    constructor(pagesResult: CampaignPagesResult) : this(DeviceId.get(SdkHolder.sdkComponent.context),
                                                         pagesResult.campaignId,
                                                         pagesResult.createdAtClient,
                                                         pagesResult.pages,
                                                         DeviceInfo.build(),
                                                         pagesResult.properties)
}
