/*
 * A suspendable callback that formats key with value through DebugLog.format. It then passes the
 * result to setLoadingElkRoot with false, on the container's scheduler cast to AppConfigImpl.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope
import logging.DebugLog

class StoreSettingLambda(
    val container: RequestRunner,
    val key: String,
    val value: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val config = RequestRunner.getScheduler(container)
        val key = DebugLog.format(this.key, value)
        (config as AppConfigImpl).setLoadingElkRoot(key, false)
    }
}
