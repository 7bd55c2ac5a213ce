package ru.ixrenia.pub.sdk

import app.di.cartModule
import app.di.checkoutModule
import app.di.favoritesModule
import app.di.storesModule
import app.feedback.IxreNiaController
import app.webview.di.webviewModule
import com.quarovex.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.zenvenix.R
import ru.zenvenix.ui.main.profile.main.openProfileTabHost
import ru.zenvenix.ui.main.profile.main.startProfileApp
import ru.zenvenix.ui.main.profile.main.stopProfileApp

/** The app's campaigns load from the SDK's service at setup; opening the profile (TalkView) starts its campaign. */
@RunWith(RobolectricTestRunner::class)
class CampaignStartTest {

    /** IxreNia.sdk lives for the process; each setup here starts from none. */
    private fun dropSdk() = IxreNia.Companion::class.java.getDeclaredField("sdk").run {
        isAccessible = true
        set(IxreNia.Companion, null)
    }

    @After
    fun tearDown() {
        dropSdk()
        System.clearProperty("app.baseUrl")
        stopProfileApp()
    }

    @Test
    fun profileOpenStartsTheTalkViewCampaignOfTheBackend() {
        val base = startProfileApp(webviewModule, cartModule, storesModule, checkoutModule, favoritesModule)
        System.setProperty("app.baseUrl", base)
        dropSdk()
        val heard = mutableListOf<String>()
        val app = RuntimeEnvironment.getApplication()
        IxreNia.setup(app, app.getString(R.string.config_sdk_key), UxFbSettings.default, object : UxFbOnEventsListener {
            override fun uxFbNoCampaignToStart(eventName: String) { heard += "none $eventName" }
            override fun uxFbOnStartCampaign(campaignId: Int, eventName: String) { heard += "start $campaignId $eventName" }
            override fun uxFbOnTerminateCampaign(campaignId: Int, eventName: String, pagesCount: Int, terminatedPage: Int) {}
            override fun uxFbOnFinishCampaign(campaignId: Int, eventName: String) {}
            override fun uxFbOnReady() {}
            override fun uxFbOnFieldsEvent(campaignId: Int, eventName: String, fieldValues: Map<String, String>) {}
        })
        GlobalContext.get().get<IxreNiaController>().initialized = true
        val sdk = IxreNia.sdk!!
        waitFor { (sdk.javaClass.getMethod("getCampaigns").invoke(sdk) as Map<*, *>).takeIf { it.isNotEmpty() } }

        openProfileTabHost()
        assertEquals(listOf("start 102 TalkView"), heard)
    }
}
