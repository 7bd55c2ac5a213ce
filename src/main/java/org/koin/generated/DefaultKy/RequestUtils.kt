/*
 * Turns a stored ConfigEntity into a ParsedConfig for one host key, and stamps fresh ConfigData as
 * a ConfigEntity. buildRequest lowercases the key once and passes it to the resolve helpers. Each
 * helper prefers a host-specific map entry and falls back to a global value. They lowercase the
 * map keys but not the key, so a direct caller must pass the key lowercased.
 */
package org.koin.generated.DefaultKy

import android.webkit.URLUtil
import sid.sdk.global.models.StandName
import java.util.Calendar
import java.util.Locale

object RequestUtils {

    @JvmStatic
    fun resolveUrl(entry: ConfigEntity, key: String): String {
        val fallback = entry.stand?.url ?: StandName.PROM.url
        // The decoded stand URL, or PROM's, stays the result unless a different valid candidate
        // replaces it.
        var url = StringCodec.safeDecode(fallback)

        // Only the first entry whose key matches is considered
        val specific = entry.oidcUrlMap
            ?.entries
            ?.firstOrNull { (host, _) -> host.lowercase() == key }
            ?.value

        // Precedence is host map entry, then sidOidcWebUrl, then the stand URL. For example, a map
        // entry "abc" fails isValidUrl, so the stand URL is kept even when sidOidcWebUrl is valid.
        val candidate = specific ?: entry.sidOidcWebUrl ?: url
        if (candidate != url && URLUtil.isValidUrl(candidate)) {
            url = candidate
        }

        return url
    }

    @JvmStatic
    fun resolveRetryCount(entry: ConfigEntity, key: String): Int {
        // A map value that does not parse as Int, such as "abc", falls back to updateTimeAppToken
        // and then to 1.
        val default = entry.updateTimeAppToken ?: 1
        return entry.updateTimeAppTokenMap
            ?.entries
            ?.firstOrNull { (host, _) -> host.lowercase() == key }
            ?.value
            ?.toIntOrNull()
            ?: default
    }

    @JvmStatic
    fun resolveFlags(entry: ConfigEntity, key: String): Toggles {
        val base = entry.toggles
        // Precedence is host map entry, then the global toggle, then false.
        val webView = entry.sidWebViewEnabledMap
            ?.entries
            ?.firstOrNull { (host, _) -> host.lowercase() == key }
            ?.value
            ?: base?.sidWebViewEnabled
            ?: false

        val globalEnabled = base?.app2appDialogEnabled ?: false
        val app2appList = entry.app2appDialogList
            ?.map { it.lowercase(Locale.getDefault()) }
        // When the global toggle is set, every host gets the dialog. Otherwise only keys found in
        // app2appDialogList do, after that list is lowercased in the default locale.
        val app2appDialog = globalEnabled || (app2appList?.contains(key) ?: false)

        return if (base != null) {
            Toggles(
                sidWebViewEnabled = webView,
                sidOIDC2appEnabled = base.sidOIDC2appEnabled,
                sidAppTokenEnabled = base.sidAppTokenEnabled,
                app2appDialogEnabled = app2appDialog,
                isNewAuthLogicAndroid = base.isNewAuthLogicAndroid,
            )
        } else {
            // With no toggles, the remaining flags keep the Toggles constructor defaults.
            Toggles(
                sidWebViewEnabled = webView,
                app2appDialogEnabled = app2appDialog,
            )
        }
    }

    @JvmStatic
    fun buildRequest(entry: ConfigEntity, key: String): ParsedConfig? {
        // Any exception while assembling yields null instead of propagating.
        return runCatching {
            val host = key.lowercase()
            val blacklist = entry.blackList ?: emptySet()
            val retry = resolveRetryCount(entry, host)
            val resolvedUrl = resolveUrl(entry, host)
            val defaults = entry.defaults ?: SsoOpenInDefaults(entry.ssoOpenIn ?: "browser")
            val toggles = resolveFlags(entry, host)
            // An entity with no timestamp gets cacheTime -1.
            val cacheTime = entry.timestamp ?: -1L
            val apiStand = entry.stand ?: StandName.PROM

            ParsedConfig(
                blackList = blacklist,
                stand = apiStand,
                sidOidcWebUrl = resolvedUrl,
                flags = toggles,
                sdkVersion = entry.versionData ?: VersionSdkData(),
                defaults = defaults,
                hostWhiteList = entry.hostWhiteList ?: emptySet(),
                retry = retry,
                cacheTime = cacheTime,
            )
        }.getOrNull()
    }

    @JvmStatic
    fun copyWithTimestamp(data: ConfigData, name: StandName): ConfigEntity {
        // Carries the data fields over, fills defaults from ssoOpenIn or "browser" when absent,
        // and records the current time in epoch milliseconds together with the given stand.
        return ConfigEntity(
            blackList = data.blackList,
            oidcUrlMap = data.oidcUrlMap,
            sidOidcWebUrl = data.sidOidcWebUrl,
            toggles = data.toggles,
            versionData = data.versionData,
            ssoOpenIn = data.ssoOpenIn,
            defaults = data.defaults ?: SsoOpenInDefaults(data.ssoOpenIn ?: "browser"),
            hostWhiteList = data.hostWhiteList,
            app2appDialogList = data.app2appDialogList,
            updateTimeAppToken = data.updateTimeAppToken,
            updateTimeAppTokenMap = data.updateTimeAppTokenMap,
            sidWebViewEnabledMap = data.sidWebViewEnabledMap,
            timestamp = Calendar.getInstance().timeInMillis,
            stand = name,
        )
    }
}
