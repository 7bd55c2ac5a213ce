/*
 * Builds the visits request body from a uid and a campaignId.
 */
package feedback.shared.sdk.api.network.entities

import app.core2.SdkHolder
import app.util2.RadixChecks

data class PostVisitsRequest(var uid: String, var campaignId: Int) {
    /**
     * Takes uid from RadixChecks.uidFrom, reading SdkHolder's component at construction time.
     */
    constructor(campaignId: Int) : this(RadixChecks.uidFrom(SdkHolder.getSdkComponent().sdkComponent), campaignId)
}
