/*
 * Serializable configuration payload in which every property has a default, so decoding succeeds
 * when any key is missing.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable

/**
 * Absent sets decode as empty, while absent maps and toggles stay null.
 */
@Serializable
data class ConfigResponse(
	val blackList: Set<String> = emptySet(),
	val sidOidcWebUrl: String? = null,
	val oidcUrlMap: Map<String, String>? = null,
	val toggles: Toggles? = null,
	val versionData: VersionSdkData = VersionSdkData(),
	val ssoOpenIn: String = "browser",
	val defaults: SsoOpenInDefaults? = null,
	val hostWhiteList: Set<String> = emptySet(),
	val app2appDialogList: Set<String> = emptySet(),
	val updateTimeAppToken: Int? = null,
	val updateTimeAppTokenMap: Map<String, String>? = null,
	val sidWebViewEnabledMap: Map<String, Boolean>? = null,

	)
