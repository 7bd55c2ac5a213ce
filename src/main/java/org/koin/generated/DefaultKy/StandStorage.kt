/*
 * Holds session values for the SDK: client, user and partner data, the selected stand, app mode
 * and click-stream stand id, with several exposed as StateFlows. The setters for stand, partner ID
 * and click-stream stands assign a plain field at once and then launch an emission on
 * scopeProvider's outer scope, so readers of the field see a new value before flow collectors do.
 * setOidcStand only emits. Only the stand and partner launches keep their Job.
 */
package org.koin.generated.DefaultKy

import android.content.pm.PackageInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import sid.sdk.global.models.SIDPreferences
import sid.sdk.global.models.StandName

public class StandStorage(
  val scopeProvider: ScopeProvider,
) : GRamStorage {
  var initialized: Boolean = false

  override var clientID: String? = null

  override var userID: String? = null

  override var partnerName: String? = null

  override var partnerProfileUrl: String? = null

  override var sidPreferences: SIDPreferences? = null

  var appInfo: PackageInfo? = null

  private var standJob: Job? = null

  private var partnerJob: Job? = null

  /**
   * Starts at StandModel.initial; in this class it is updated only by setOidcStand.
   */
  val standSource: MutableStateFlow<StandModel> = MutableStateFlow(StandModel.initial)

  private val standFlow: StateFlow<StandModel> = standSource

  var partnerId: String = ""

  /**
   * Public and mutable; partnerIdFlow is the same object exposed read-only, so both always hold
   * the same value.
   */
  val partnerIdState: MutableStateFlow<String?> = MutableStateFlow(null)

  override val partnerIdFlow: StateFlow<String?> = partnerIdState

  private var standId: String = ""

  private val typeSource: MutableStateFlow<AppModeModel> = MutableStateFlow(AppModeModel.PROD)

  override val typeFlow: StateFlow<AppModeModel> = typeSource

  val clickStreamState: MutableStateFlow<String> = MutableStateFlow("")

  /** The stands id as the events read it, assigned at once like partnerId (the flow follows). */
  @JvmField var clickStreamStandsId: String = ""

  private var stand: StandName = StandName.PROM

  private val currentStandState: MutableStateFlow<StandName> =
      MutableStateFlow(StandName.PROM)

  public override val currentStandFlow: StateFlow<StandName> =
      currentStandState.asStateFlow()

  // Reads the last partner ID set directly, falling back to the flow when none has been set.
  public override fun getCurrentPartnerId(): String = partnerId.ifEmpty { partnerIdFlow.value ?: "" }

  /**
   * Each read creates a new read-only view backed by clickStreamState.
   */
  override val clickStreamStandsState: StateFlow<String>
    get() = clickStreamState.asStateFlow()

  public override fun setStand(sdk_global: StandName) {
    stand = sdk_global
    // The emission is launched, not awaited, so currentStandFlow may still hold the previous stand
    // when this method returns; a later call overwrites standJob.
    standJob = scopeProvider.outerScope.launch {
      currentStandState.emit(sdk_global)
    }
    logDebug("GRamStorage", "Current stand setted - $sdk_global")
    }

  public override fun setCurrentPartnerId(partnerId: String) {
    this.partnerId = partnerId
    partnerJob = scopeProvider.outerScope.launch {
      partnerIdState.emit(partnerId)
    }
    logDebug("GRamStorage", "PartnerID setted - $partnerId")
    }

  override fun setClickStreamstands(value: NamedValue) {
      // value.toString() feeds both the field and the flow, so the two agree once the launched
      // emission runs.
      clickStreamStandsId = value.toString()
      scopeProvider.outerScope.launch {
        clickStreamState.emit(value.toString())
      }
    logDebug("GRamStorage", "ClickStreamStands setted - $value")
  }

  override fun setOidcStand(oidcStand: NamedConfig) {
      scopeProvider.outerScope.launch {
        standSource.emit(StandModel.from(oidcStand))
      }
    logDebug("GRamStorage", "OIDCStand setted - $oidcStand")
  }
}
