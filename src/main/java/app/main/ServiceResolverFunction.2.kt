package app.main

// The rest of ServiceResolverFunction (kept out): index 7 (home.screen.AnalyticsService exists nowhere).
// Branch of invoke: 7 -> activity.get<AnalyticsService>()

import home.screen.AnalyticsService
import org.koin.android.ext.android.get
import ru.zenvenix.ui.main.MainActivity

class ServiceResolverFunctionRest(private val activity: MainActivity) {
    fun analytics() = activity.get<AnalyticsService>()
}
