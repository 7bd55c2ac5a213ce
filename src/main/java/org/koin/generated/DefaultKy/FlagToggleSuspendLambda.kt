/*
 * Returns a coroutine block that, when run, casts tracker to AppConfigImpl, then calls
 * setLoadingElkRoot(linkH, true) and setLoadingByLink(linkH, false).
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope

internal fun RequestDispatcher.toggleLoading(linkH: String): suspend CoroutineScope.() -> Unit = {
    (this@toggleLoading.tracker as AppConfigImpl).setLoadingElkRoot(linkH, true)
    (this@toggleLoading.tracker as AppConfigImpl).setLoadingByLink(linkH, false)
}
