package org.koin.generated.DefaultKy

/**
 * The SDK's mobile config as ConfigStore, JsonResponseCallback and RequestUtils name it: the same
 * fields as ConfigResponse (blackList, toggles, versionData, ssoOpenIn, defaults, …), all with
 * defaults, so ConfigData() is the empty config.
 */
typealias ConfigData = ConfigResponse
