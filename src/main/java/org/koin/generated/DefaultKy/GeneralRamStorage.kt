package org.koin.generated.DefaultKy

import android.app.Application
import android.content.pm.PackageInfo
import kotlinx.coroutines.flow.StateFlow
import sid.sdk.global.models.SIDPreferences
import sid.sdk.global.models.StandName

/**
 * The SDK's settings held in memory: what SID.Settings sets, the current stand and partner and
 * the click-stream stand id. StandStorage is its implementation.
 */
interface GeneralRamStorage {
    var clientID: String?
    var userID: String?
    var partnerName: String?
    var partnerProfileUrl: String?
    var sidPreferences: SIDPreferences?
    val partnerIdFlow: StateFlow<String?>
    val typeFlow: StateFlow<AppModeModel>
    val currentStandFlow: StateFlow<StandName>
    val clickStreamStandsState: StateFlow<String>
    fun getCurrentPartnerId(): String
    fun setStand(sdk_global: StandName)
    fun setCurrentPartnerId(partnerId: String)
    fun setClickStreamstands(value: NamedValue)
    fun setOidcStand(oidcStand: NamedConfig)
}

typealias GRamStorage = GeneralRamStorage

typealias GeneralRamStorageImpl = StandStorage

/** The host application's package information, or null when the package manager has none. */
fun getAppInfo(application: Application): PackageInfo? =
    runCatching { application.packageManager.getPackageInfo(application.packageName, 0) }.getOrNull()
