package app.shipping

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ru.zenvenix.domain.shipping_method.RegionDomainModel

class ShippingStateHolder(
    val repository: ShippingMethodViewModel
) {

    /**
     * SupervisorJob keeps this scope usable after the init load fails.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    val state = repository.state

    private val _loading = MutableStateFlow(false)
    val loading = _loading

    init {
        scope.launch {
            load()
        }
    }

    // Set to true once the repository has finished refreshing
    suspend fun load() {
        repository.refresh()
        // Stays false if refresh throws, because the exception skips this assignment.
        _loading.value = true
    }

    /**
     * Stores the chosen region as the user's one (a no-op when its id is the stored one); with
     * reload, the shipping method is loaded again.
     */
    suspend fun selectRegion(region: RegionDomainModel, reload: Boolean) {
        repository.onRegionChanged(region)
        if (reload) load()
    }
}
