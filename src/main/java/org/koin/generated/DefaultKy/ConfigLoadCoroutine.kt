/*
 * After the given delay, waits for the SdkHolder's partner and stand jobs and then fetches the
 * config. The config is stored only when the fetch returns an AuthRequest: it is resolved with the
 * partner id and stand, set in the config store, and its raw text is saved.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ConfigLoadCoroutine(
    private val delayMillis: Long,
    private val owner: JobLock,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // onFailure rethrows, so errors, including cancellation during delay or join, still reach the
    // caller.
    runCatching {
      delay(delayMillis)
      // Wait for the partner and stand jobs, if they are running
      val localPartnerJob = (owner.storage as SdkHolder).partnerJob
      localPartnerJob?.join()
      val localStandJob = (owner.storage as SdkHolder).standJob
      localStandJob?.join()
      // The stand is read after both joins, so it holds any value the stand job set.
      val localStand = (owner.storage as SdkHolder).stand
      val localFetchConfig = owner.fetcher.fetchConfig()
      if (localFetchConfig is AuthRequest) {
        val configText = localFetchConfig.data
        val configDto = UrlResolver.resolveLink(configText, (owner.storage as SdkHolder).partnerId, localStand)
        owner.configStore.setConfig(configDto)
        owner.repository.save(configText, localStand)
        logDebug(tag = "LoadConfigUseCase", message = "Config was loaded")
      }
    }.onFailure { throw it }
  }
}
