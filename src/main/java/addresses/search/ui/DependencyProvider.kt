@file:OptIn(KoinInternalApi::class)

package addresses.search.ui

import analytics.galvenor.GalvenorTracker
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import ru.zenvenix.ui.main.addresses.search.AddressSearchFragment

/** Mode 0 resolves the [GalvenorTracker] from the fragment's scope, any other mode returns the fragment itself. */
internal class DependencyProvider(
	private val fragment: AddressSearchFragment,
	private val mode: Int,
) : () -> Any {
	override fun invoke(): Any =
		when (mode) {
			// Any mode other than 0 returns the fragment itself, so an unknown mode never throws.
			0    -> fragment.getKoinScope().get<GalvenorTracker>()
			else -> fragment
		}
}
