package ru.ixrenia.pub.sdk

import android.app.Application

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
         * its listener. The listener hears uxFbOnReady when the SDK is set up.
         */
        fun setup(
            application: Application,
            appId: String,
            settings: UxFbSettings,
            campaignListener: UxFbOnEventsListener? = null
        ) {
            core.uxFbComponent = core.UxFbComponent(application)
            val current = synchronized(this) {
                sdk?.also { it.campaignListener = campaignListener }
                    ?: Campaigns(appId, settings, campaignListener).also { sdk = it }
            }
            current.campaignListener?.uxFbOnReady()
        }
    }

    /**
     * Keeps the campaigns the app has: each is started by one event name. Campaigns are loaded
     * from the feedback service, which is outside this app, so [campaigns] starts empty and an
     * event with no campaign is reported to the listener as such.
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
