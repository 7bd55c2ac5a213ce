package org.koin.generated.DefaultKy

import kotlinx.coroutines.Job

/**
 * Holds the SDK's running config-load job: the launcher that starts a fetch puts it in [job], and
 * readers join it before they read the config.
 */
class JobHolder {
    @Volatile
    var job: Job? = null
}
