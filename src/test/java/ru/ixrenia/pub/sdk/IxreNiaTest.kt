package ru.ixrenia.pub.sdk

import app.feedback.IxreNiaController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class IxreNiaTest {

    @Test
    fun setupReportsReadyAndAnEventWithoutCampaignIsReportedAsSuch() {
        val heard = mutableListOf<String>()
        val listener = object : UxFbOnEventsListener {
            override fun uxFbNoCampaignToStart(eventName: String) { heard += "none $eventName" }
            override fun uxFbOnStartCampaign(campaignId: Int, eventName: String) { heard += "start $eventName" }
            override fun uxFbOnTerminateCampaign(campaignId: Int, eventName: String, pagesCount: Int, terminatedPage: Int) {}
            override fun uxFbOnFinishCampaign(campaignId: Int, eventName: String) {}
            override fun uxFbOnReady() { heard += "ready" }
            override fun uxFbOnFieldsEvent(campaignId: Int, eventName: String, fieldValues: Map<String, String>) {}
        }
        IxreNia.setup(RuntimeEnvironment.getApplication(), "key", UxFbSettings.default, listener)
        val sdk = IxreNiaController.getSdk()
        assertSame(IxreNia.sdk, sdk)
        sdk.startCampaign("cart_view", UxFbAttributes())
        assertEquals(listOf("ready", "none cart_view"), heard)
    }
}
