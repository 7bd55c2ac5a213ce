package ru.ixrenia.pub.sdk

/** Told by the feedback SDK when it is ready and how its campaigns start, finish or stop. */
interface UxFbOnEventsListener {
    fun uxFbNoCampaignToStart(eventName: String)

    fun uxFbOnStartCampaign(campaignId: Int, eventName: String)

    fun uxFbOnTerminateCampaign(campaignId: Int, eventName: String, pagesCount: Int, terminatedPage: Int)

    fun uxFbOnFinishCampaign(campaignId: Int, eventName: String)

    fun uxFbOnReady()

    fun uxFbOnFieldsEvent(campaignId: Int, eventName: String, fieldValues: Map<String, String>)
}
