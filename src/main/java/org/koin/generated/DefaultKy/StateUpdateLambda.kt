package org.koin.generated.DefaultKy

import kotlinx.coroutines.launch
import sid.sdk.global.models.StandName

// Under the holder's lock, cancels the running load job, starts a new one and clears the "new" flag.
class StateUpdateLambda(
    private val state: JobHolder,
) : suspend (StandName, String) -> Unit {

    override suspend fun invoke(name: StandName, value: String) {
        val self = state
        // Locking on the holder makes cancel-and-relaunch atomic, so concurrent calls cannot leave
        // two load jobs running.
        synchronized(self) {
            val newConfig = self.settings
            val restartLauncher = RestartJobLauncher(self)

            val loadJob = newConfig.loadJob
            // configStore must be a ScopeProvider, or this cast throws.
            val scope = (newConfig.configStore as ScopeProvider).outerScope

            loadJob?.cancel()
            newConfig.loadJob = scope.launch(block = RestartBlock(0L, newConfig, restartLauncher))

            if (self.isNew) {
                self.isNew = false
            }
        }
    }
}
