package auth2

import collectors.AuthFlowCollector
import kotlinx.coroutines.flow.filterNotNull

/*
 * The rest of PromoSyncLambda (this file is on out-of-build.txt): type 0, which waits for
 * collectors.AuthFlowCollector (no file in the tree). In the first commit run() is
 * `when (type) { 0 -> collectSberAuth(); else -> syncWithPromo() }`.
 */
internal class PromoSyncCollector(private val owner: AuthViewModel) {
    suspend fun collectSberAuth() {
        // Null events are dropped before they reach the collector.
        owner.repository.authEvents
            .filterNotNull()
            .collect(AuthFlowCollector(owner, 6))
    }
}
