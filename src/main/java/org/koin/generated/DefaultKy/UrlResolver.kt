/*
 * Builds a ParsedConfig for one client from raw config data. It looks up the client's entries in
 * per-client maps, falls back to defaults and a decoded production URL, and stamps the result with
 * the current time.
 */
package org.koin.generated.DefaultKy

import android.webkit.URLUtil
import java.util.Calendar
import java.util.Locale
import sid.sdk.global.models.StandName

internal object UrlResolver {
    private val promUrl = StringCodec.safeDecode(StandName.PROM.url)

    fun resolveLink(
        rawConfig: ConfigData,
        clientId: String,
        standName: StandName
    ): ParsedConfig {
        // Map keys are lowercased before comparison, so client id "Abc" matches key "aBC"; the
        // first matching entry wins.
        val key = clientId.lowercase()
        val scopes = rawConfig.scopes
        val tags = rawConfig.tags

        val resolvedPriority: Int = rawConfig.defaultPriority ?: 1
        // A matching value that is not an integer, such as "high", falls back to defaultPriority
        // and then to 1.
        val priority = rawConfig.priorities
            ?.entries
            ?.firstOrNull { it.key.lowercase() == key }
            ?.value
            ?.toIntOrNull()
            ?: resolvedPriority

        val url: String = rawConfig.urls
            ?.entries
            ?.firstOrNull { it.key.lowercase() == key }
            ?.value
            ?: rawConfig.fallbackUrl
            ?: promUrl

        // An invalid URL is replaced with the production URL.
        val validatedUrl = if (url == promUrl || !URLUtil.isValidUrl(url)) {
            promUrl
        } else {
            url
        }

        val resolvedOpenIn = rawConfig
            .ssoOpenIn
            ?: SsoOpenInDefaults(rawConfig.defaultOpenIn ?: "browser")

        val flagValue: Boolean = rawConfig.flags
            ?.entries
            ?.firstOrNull { it.key.lowercase() == key }
            ?.value
            ?: rawConfig.toggles
            ?.sidWebViewEnabled
            ?: false

        // True when the toggles say so; if the toggles are missing or false, it is true only when
        // allowedHosts contains the lowercased client id.
        val app2appDialogEnabled: Boolean = rawConfig.toggles
            ?.takeIf { it.app2appDialogEnabled }
            ?.app2appDialogEnabled
            ?: rawConfig.allowedHosts
                .map { it.lowercase(Locale.getDefault()) }
                .contains(key)

        val toggles = rawConfig.toggles
        // Without toggles, only the two computed flags are set and the rest keep the Toggles
        // defaults.
        val resolvedToggles = if (toggles != null) {
            Toggles(
                sidWebViewEnabled = flagValue,
                sidDOIDC2AppEnabled = toggles.sidDOIDC2AppEnabled,
                sidAppTokenEnabled = toggles.sidAppTokenEnabled,
                app2appDialogEnabled = app2appDialogEnabled,
                isNewAuthLogicAndroidEnabled = toggles.isNewAuthLogicAndroidEnabled
            )
        } else {
            Toggles(
                sidWebViewEnabled = flagValue,
                app2appDialogEnabled = app2appDialogEnabled
            )
        }

        return ParsedConfig(
            scopes = scopes,
            standName = standName,
            url = validatedUrl,
            flags = resolvedToggles,
            version = rawConfig.version,
            ssoOpenIn = resolvedOpenIn,
            tags = tags,
            priority = priority,
            cacheTimestamp = Calendar.getInstance().timeInMillis
        )
    }
}
