// Stand-in for the Play store's in-app update library (not served by Maven Central; an app-store
// service is not rebuilt): the about screen asks it whether an update is available. No store is
// there to ask, so the answer is always "no update available".
package com.google.android.play.core.appupdate

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.install.model.UpdateAvailability

object AppUpdateManagerFactory {
    @JvmStatic
    fun create(context: Context): AppUpdateManager = AppUpdateManager()
}

class AppUpdateManager internal constructor() {
    val appUpdateInfo: Task<AppUpdateInfo>
        get() = Tasks.forResult(AppUpdateInfo(UpdateAvailability.UPDATE_NOT_AVAILABLE))
}

class AppUpdateInfo internal constructor(private val availability: Int) {
    fun updateAvailability(): Int = availability
}
