/*
 * Serializable SDK configuration whose fields are all nullable, so absent keys fall back to
 * defaults such as the browser open mode, empty collections, a cacheTime of -1 and the PROM stand.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable
import sid.sdk.global.models.StandName

/**
 * defaults is built from ssoOpenIn only when not given, and with ssoOpenIn = null it still gets
 * SsoOpenInDefaults("browser"); updateTimeAppToken is the one field without a default, so
 * kotlinx.serialization requires it in every decoded input even though it may be null.
 */
@Serializable
data class ConfigEntity(
    val blackList: Set<String>? = null,
    val sidOidcWebUrl: String? = null,
    val oidcUrlMap: Map<String, String>? = null,
    val toggles: Toggles? = null,
    val versionData: VersionSdkData? = null,

    val ssoOpenIn: String? = "browser",
    val defaults: SsoOpenInDefaults? = SsoOpenInDefaults(ssoOpenIn ?: "browser"),
    val hostWhiteList: Set<String>? = emptySet(),
    val app2appDialogList: Set<String>? = emptySet(),
    val updateTimeAppToken: Int?,
    val updateTimeAppTokenMap: Map<String, String>? = emptyMap(),
    val sidWebViewEnabledMap: Map<String, Boolean>? = emptyMap(),
    val cacheTime: Long? = -1,
    val stand: StandName? = StandName.PROM,
)
