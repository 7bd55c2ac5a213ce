package ru.ixrenia.pub.sdk

import android.app.Application
import com.android.volley.RequestQueue
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.DiskBasedCache
import com.android.volley.toolbox.HurlStack
import deliveryaddress.ScreenCallbackHandler
import feedback.shared.sdk.api.network.entities.GetCampaignsResponse
import feedback.ui.CampaignsLoader
import feedback.ui.UrlTemplates
import io.reactivex.Single

/**
 * The feedback SDK: campaigns (surveys) start on the app's events. [setup] creates the one
 * instance, which [sdk] then holds.
 */
interface IxreNia {

    val appId: String
    val settings: UxFbSettings
    val properties: MutableMap<String, String>
    var theme: UxFbTheme?
    var campaignListener: UxFbOnEventsListener?
    var logListener: UxFbOnLogListener?

    fun startCampaign(eventName: String)

    fun startCampaign(eventName: String, attributes: UxFbAttributes)

    fun stopCampaign()

    companion object {

        @Volatile
        var sdk: IxreNia? = null
            private set

        /**
         * Creates the SDK for [appId] once; a later call keeps the first instance and only changes
         * its listener. The listener hears uxFbOnReady when the SDK is set up. The first call
         * loads the app id's campaigns from the SDK's service (its URL: the setting app.baseUrl,
         * where the backend stand-in serves it, else R.string.api_base_url).
         */
        fun setup(
            application: Application,
            appId: String,
            settings: UxFbSettings,
            campaignListener: UxFbOnEventsListener? = null
        ) {
            core.uxFbComponent = core.UxFbComponent(application)
            var created: Campaigns? = null
            val current = synchronized(this) {
                sdk?.also { it.campaignListener = campaignListener }
                    ?: Campaigns(appId, settings, campaignListener).also { sdk = it; created = it }
            }
            created?.let { campaigns ->
                val baseUrl = System.getProperty("app.baseUrl") ?: application.getString(ru.zenvenix.R.string.api_base_url)
                // Volley's own queue over HttpURLConnection (Volley.newRequestQueue's, less its pre-API-9 branch).
                val queue = RequestQueue(DiskBasedCache(java.io.File(application.cacheDir, "volley")), BasicNetwork(HurlStack()))
                queue.start()
                val loader = CampaignsLoader(application, queue, UrlTemplates(baseUrl, appId, "1"))
                Single.create(ScreenCallbackHandler(loader, 2)).subscribe(
                    { campaigns.load(it as GetCampaignsResponse) },
                    // Unreachable service: no campaigns, so every event reports uxFbNoCampaignToStart.
                    { android.util.Log.w("IxreNia", "campaigns not loaded", it) },
                )
            }
            current.campaignListener?.uxFbOnReady()
        }
    }

    /**
     * Keeps the campaigns the app has: each is started by one event name. [campaigns] starts
     * empty and is filled by [load] once the service answers; an event with no campaign is
     * reported to the listener as such.
     */
    private class Campaigns(
        override val appId: String,
        override val settings: UxFbSettings,
        override var campaignListener: UxFbOnEventsListener?
    ) : IxreNia {

        override val properties: MutableMap<String, String> = LinkedHashMap()
        override var theme: UxFbTheme? = null
        override var logListener: UxFbOnLogListener? = null

        /** Campaign ids by the event name that starts them. */
        val campaigns: MutableMap<String, Int> = LinkedHashMap()
        private var active: Pair<Int, String>? = null

        /** Each campaign whose trigger is enabled is started by its trigger's event names. */
        fun load(response: GetCampaignsResponse) = synchronized(this) {
            for (campaign in response.campaigns) {
                val trigger = campaign.targeting?.trigger?.takeIf { it.enabled } ?: continue
                for (event in trigger.value.stringArray.toList() + trigger.value.string) {
                    if (event.isNotEmpty()) campaigns[event] = campaign.id
                }
            }
        }

        override fun startCampaign(eventName: String) = startCampaign(eventName, UxFbAttributes())

        override fun startCampaign(eventName: String, attributes: UxFbAttributes) {
            val id = synchronized(this) { campaigns[eventName]?.also { active = it to eventName } }
            if (id == null) {
                campaignListener?.uxFbNoCampaignToStart(eventName)
            } else {
                campaignListener?.uxFbOnStartCampaign(id, eventName)
            }
        }

        override fun stopCampaign() {
            val stopped = synchronized(this) { active.also { active = null } } ?: return
            campaignListener?.uxFbOnTerminateCampaign(stopped.first, stopped.second, 1, 0)
        }
    }
}
