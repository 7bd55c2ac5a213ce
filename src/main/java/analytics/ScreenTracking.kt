package analytics

import analytics.ecommerce.ScreenTracker
import analytics.galvenor.GalvenorTracker
import app.net.ConfigSource

/**
 * Screen tracking of the screens that name their [ConfigSource.getConfig] screen: its route goes to
 * the ecommerce [ScreenTracker] (an empty route, as NOT_DEFINED has, is skipped there).
 */
object ScreenTracking {
    @JvmStatic
    fun trackScreen(source: ConfigSource, screenTracker: ScreenTracker?, galvenorTracker: GalvenorTracker?) {
        screenTracker?.trackScreen(source.config.route, "")
    }
}

fun ConfigSource.trackScreen(screenTracker: ScreenTracker?, galvenorTracker: GalvenorTracker?) =
    ScreenTracking.trackScreen(this, screenTracker, galvenorTracker)
