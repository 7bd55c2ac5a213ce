package about

import analytics.ecommerce.ScreenTracker
import analytics.galvenor.GalvenorTracker
import org.koin.android.ext.android.getKoinScope
import ru.zenvenix.ui.main.about.AboutFragment

class AboutFragmentProvider(
    private val fragment: AboutFragment,
    private val key: Int,
) : () -> Any {

    /**
     * Key 0 resolves GalvenorTracker and key 1 resolves ScreenTracker from the fragment's Koin
     * scope. Any other key returns the fragment itself.
     */
    override fun invoke(): Any {
        return when (key) {
            0 -> fragment.getKoinScope().get<GalvenorTracker>()
            1 -> fragment.getKoinScope().get<ScreenTracker>()
            else -> { fragment }
        }
    }
}
