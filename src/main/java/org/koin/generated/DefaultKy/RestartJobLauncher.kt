/*
 * Debounces config refreshes. While holding a lock on the config, it cancels any earlier refresh
 * job and launches a new one in the outer scope. The new job waits 300 ms before fetching and
 * storing the config, so calls that come close together end in one fetch.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Cancels the pending refresh job and schedules a new one
internal fun SDKConfigHolder.RestartJobLauncher(): Job? {
    val sdkConfig = config
    return synchronized(sdkConfig) {
        val old = sdkConfig.configRefreshJob
        val scope = (sdkConfig.scopeProvider as ScopeProvider).getOuterScope()
        old?.cancel()
        val job: Job? = scope.launch {
            delay(300L)
            try {
                sdkConfig.fetchAndStoreConfig()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e.logException()
            }
        }
        sdkConfig.configRefreshJob = job
        if (job != null) {
            (sdkConfig.jobHolder as JobHolder).job = job
        }
        job
    }
}
