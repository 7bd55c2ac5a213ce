package feedback.shared.sdk.api.network.entities

import app.core2.SdkHolder
import timestamp.ClientTimestamp
import app.util2.RadixChecks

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
     * uid is read from SdkHolder when the request is built, so the SDK component must already
     * exist.
     */
    constructor(pagesResult: CampaignPagesResult) : this(RadixChecks.uidFrom(SdkHolder.getSdkComponent().sdkComponent),
                                                         pagesResult.campaignId,
                                                         pagesResult.createdAtClient,
                                                         pagesResult.pages,
                                                         DeviceInfo.build(),
                                                         pagesResult.properties)
}
