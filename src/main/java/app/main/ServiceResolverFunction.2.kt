package app.main

// The rest of ServiceResolverFunction (kept out): indices 7 (home.screen.AnalyticsService exists nowhere) and 13
// (app.navigation.DeepLinkHandler is out of the build).
// Branches of invoke: 7 -> activity.get<AnalyticsService>(); 13 -> activity.get<DeepLinkHandler>()

import app.navigation.DeepLinkHandler
import home.screen.AnalyticsService
import org.koin.android.ext.android.get
import ru.zenvenix.ui.main.MainActivity

class ServiceResolverFunctionRest(private val activity: MainActivity) {
    fun analytics() = activity.get<AnalyticsService>()

    fun deepLinkHandler() = activity.get<DeepLinkHandler>()
}
