/*
 * Holds one ConfigData in memory, starting from a default ConfigData(). saveConfig replaces it and
 * loadConfig returns whatever was saved last, and both log the value under the CONFIG_RAM tag.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex

class ConfigStore(
    private val source: AppDialogDependency,
): ConfigService {
    private val mutex = Mutex()
    private val mutableLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = mutableLoading.asStateFlow()
    private var config: ConfigData = ConfigData()
    private val memoryConfig = MutableStateFlow(config)
    var job: Job? = null
        private set

    fun saveConfig(value: ConfigData) {
        logDebug("CONFIG_RAM","Сохранен - $value")
        config = value
    }

    /**
     * Before any saveConfig call, this returns the default ConfigData() created at construction.
     */
    fun loadConfig(): ConfigData {
        logDebug("CONFIG_RAM","Запрошен - $config")
        return config
    }
}
