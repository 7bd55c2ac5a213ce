package ru.ixrenia.pub.sdk

import android.app.Application
import com.android.volley.RequestQueue
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.DiskBasedCache
import com.android.volley.toolbox.HurlStack
import deliveryaddress.ScreenCallbackHandler
import feedback.shared.sdk.api.network.entities.Campaign
import feedback.shared.sdk.api.network.entities.GetCampaignsResponse
import feedback.shared.sdk.api.network.entities.PostCampaignAnswersRequest
import feedback.shared.sdk.api.network.entities.PostCampaignAnswersResponse
import feedback.ui.CampaignAnswersRequest
import feedback.ui.CampaignsLoader
import feedback.ui.CopyrightHolder
import feedback.ui.FormHost
import feedback.ui.PlatformResolver
import feedback.ui.ThemeProvider
import feedback.ui.UrlTemplates
import feedback.ui.WeakActivityRef
import io.reactivex.Single
import java.lang.ref.WeakReference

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
         * where the backend stand-in serves it, else R.string.api_base_url). A started campaign shows its
         * form over the activity last resumed and posts its answers to the same service.
         */
        fun setup(
            application: Application,
            appId: String,
            settings: UxFbSettings,
            campaignListener: UxFbOnEventsListener? = null
        ) {
            core.uxFbComponent = core.UxFbComponent(application)
            val nothing = javax.inject.Provider<Any?> { null }
            val formScope = kotlinx.coroutines.MainScope()
            // The SDK component the answers post reads (its context: the device id and info) and the form's
            // field items take (a stars field: the context and the scope its stars animate in); nothing in the
            // build reads its preferences and resource source.
            app.core2.SdkHolder.sdkComponent = injection.AppComponent2(application, javax.inject.Provider { com.google.gson.Gson() }, nothing, nothing, javax.inject.Provider { application }, javax.inject.Provider { formScope })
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
                campaigns.queue = queue
                campaigns.urls = UrlTemplates(baseUrl, appId, "1")
                application.registerActivityLifecycleCallbacks(campaigns)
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
    ) : IxreNia, EmptyActivityCallbacks {

        override val properties: MutableMap<String, String> = LinkedHashMap()
        override var theme: UxFbTheme? = null
        override var logListener: UxFbOnLogListener? = null

        /** Campaign ids by the event name that starts them. */
        val campaigns: MutableMap<String, Int> = LinkedHashMap()
        private var active: Pair<Int, String>? = null

        /** The loaded campaigns by id, the copyright their forms show, and where the answers go. */
        val forms: MutableMap<Int, Campaign> = LinkedHashMap()
        val copyright = CopyrightHolder()
        var queue: RequestQueue? = null
        var urls: UrlTemplates? = null

        /** The activity last resumed: a started campaign's form shows over it. */
        val activityRef = WeakActivityRef().also { it.activityRef = WeakReference<android.app.Activity>(null) }
        private var form: FormHost? = null

        override fun onActivityResumed(activity: android.app.Activity) {
            activityRef.activityRef = WeakReference(activity)
        }

        /** Each campaign whose trigger is enabled is started by its trigger's event names. */
        fun load(response: GetCampaignsResponse) = synchronized(this) {
            copyright.copyright = response.copyright
            for (campaign in response.campaigns) {
                forms[campaign.id] = campaign
                val trigger = campaign.targeting?.trigger?.takeIf { it.enabled } ?: continue
                for (event in trigger.value.stringArray.toList() + trigger.value.string) {
                    if (event.isNotEmpty()) campaigns[event] = campaign.id
                }
            }
        }

        override fun startCampaign(eventName: String) = startCampaign(eventName, UxFbAttributes())

        override fun startCampaign(eventName: String, attributes: UxFbAttributes) {
            val id = synchronized(this) { campaigns[eventName] }
            if (id == null) {
                campaignListener?.uxFbNoCampaignToStart(eventName)
            } else {
                android.os.Handler(android.os.Looper.getMainLooper()).post { showForm(id, eventName) }
            }
        }

        /** The started campaign's form, over the activity last resumed (none: nothing shows); one form at a time. */
        private fun showForm(id: Int, eventName: String) {
            val campaign = forms[id] ?: return
            if (form != null || activityRef.getActivity() == null) return
            synchronized(this) { active = id to eventName }
            campaignListener?.uxFbOnStartCampaign(id, eventName)
            val theme = ThemeProvider().also { it.theme = this.theme ?: UxFbTheme.fromStyle(ru.ixrenia.sdk.R.style.UXFBLightTheme) }
            val host = FormHost(campaign, activityRef, PlatformResolver(settings), theme, copyright, properties, { sendAnswers(it) }) { sent ->
                // The fields' latest values, kept by the page flow when the settings ask for field events.
                val fieldEvents = form?.session?.campaignResultListener?.fieldEvents.orEmpty()
                form = null
                // A form closed by stopCampaign was reported there.
                val wasActive = synchronized(this) { (active?.first == id).also { if (it) active = null } }
                if (fieldEvents.isNotEmpty()) {
                    campaignListener?.uxFbOnFieldsEvent(id, eventName, fieldEvents.mapValues { it.value.orEmpty().joinToString(",") })
                }
                if (sent) campaignListener?.uxFbOnFinishCampaign(id, eventName)
                else if (wasActive) campaignListener?.uxFbOnTerminateCampaign(id, eventName, campaign.pages.size, 0)
            }
            form = host
            host.show()
        }

        /** Posts a form's answers (CampaignAnswersRequest, mobile/answers); a failed post is only logged. */
        private fun sendAnswers(result: feedback.shared.sdk.api.network.entities.CampaignPagesResult) {
            val queue = queue ?: return
            val url = urls?.template(3) ?: return
            queue.add(CampaignAnswersRequest(url, PostCampaignAnswersRequest(result), PostCampaignAnswersResponse::class.java,
                com.android.volley.Response.Listener<Any> { android.util.Log.i("IxreNia", "answers of campaign ${result.campaignId} kept: $it") },
                com.android.volley.Response.ErrorListener { android.util.Log.w("IxreNia", "answers of campaign ${result.campaignId} not sent", it) }))
        }

        override fun stopCampaign() {
            val stopped = synchronized(this) { active.also { active = null } } ?: return
            form?.form?.onCreate()
            campaignListener?.uxFbOnTerminateCampaign(stopped.first, stopped.second, synchronized(this) { forms[stopped.first]?.pages?.size ?: 0 }, 0)
        }
    }
}

/** Activity callbacks of which a listener overrides only the ones it needs. */
internal interface EmptyActivityCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: android.app.Activity, savedInstanceState: android.os.Bundle?) {}
    override fun onActivityStarted(activity: android.app.Activity) {}
    override fun onActivityResumed(activity: android.app.Activity) {}
    override fun onActivityPaused(activity: android.app.Activity) {}
    override fun onActivityStopped(activity: android.app.Activity) {}
    override fun onActivitySaveInstanceState(activity: android.app.Activity, outState: android.os.Bundle) {}
    override fun onActivityDestroyed(activity: android.app.Activity) {}
}
