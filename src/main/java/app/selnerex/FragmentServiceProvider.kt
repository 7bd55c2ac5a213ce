@file:OptIn(KoinInternalApi::class)

package app.selnerex

import analytics.ecommerce.ScreenTracker
import analytics.galvenor.GalvenorTracker
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import ru.zenvenix.ui.main.medical_reminder.SelneRexHomeFragment

/**
 * kind 0 resolves the ScreenTracker from the fragment's Koin scope; any other kind resolves the
 * GalvenorTracker.
 */
internal class FragmentServiceProvider(
  private val fragment: SelneRexHomeFragment,
  private val kind: Int,
) : () -> Any {
  override fun invoke(): Any {
    return when (kind) {
      0 -> fragment.getKoinScope().get<ScreenTracker>()
      else -> fragment.getKoinScope().get<GalvenorTracker>()
    }
  }
}
