package app.notifications

import analytics.galvenor.GalvenorTracker
import org.koin.android.ext.android.getKoinScope
import ru.zenvenix.ui.main.notifications.ProfileNotificationsFragment

// index 0 resolves the tracker from Koin, any other index hands back the fragment itself
class ProfileNotificationsProvider(
    private val fragment: ProfileNotificationsFragment,
    private val index: Int
) : () -> Any {
    /**
     * The result is untyped, so callers must cast it to the type that matches the index they
     * passed.
     */
    override fun invoke(): Any = when (index) {
        0 -> fragment.getKoinScope().get<GalvenorTracker>()
        else -> fragment
    }
}
