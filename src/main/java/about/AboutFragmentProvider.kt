package about

import analytics.ecommerce.ScreenTracker
import analytics.galvenor.GalvenorTracker
import org.koin.android.ext.android.get
import ru.zenvenix.ui.main.about.AboutFragment

internal class AboutFragmentProvider(
    private val fragment: AboutFragment,
    private val key: Int,
) : () -> Any {

    /**
     * Key 0 resolves GalvenorTracker and key 1 resolves ScreenTracker from the fragment's Koin
     * scope. Any other key returns the fragment itself.
     */
    override fun invoke(): Any {
        return when (key) {
            0 -> fragment.get<GalvenorTracker>()
            1 -> fragment.get<ScreenTracker>()
            else -> { fragment }
        }
    }
}
