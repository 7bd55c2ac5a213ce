package addresses.search.ui

import app.navigation.AuthCallback
import app.sheet.BaseFragment
import app.util.getKoinScope
import ru.zenvenix.ui.main.addresses.search.AddressSearchFragment

/** Mode 0 resolves the [AuthCallback] from the host activity's scope, any other mode returns the fragment arguments. */
class ScopeProvider(
	private val addressSearchFragment: AddressSearchFragment,
	private val mode: Int,
) : () -> Any? {
	override operator fun invoke(): Any? =
		when (mode) {
			0    -> {
				val activity = addressSearchFragment.activity
				// A null activity (fragment not attached) also fails this check. Any host that is
				// not a BaseFragment then throws IllegalStateException.
				if (activity is BaseFragment) {
					activity.getKoinScope().get<AuthCallback>()
				} else {
					error(
						"can't get ScopeActivity for class " + BaseFragment::class
					)
				}
			}

			else -> addressSearchFragment.arguments
				?: error("Fragment $addressSearchFragment has null arguments")
		}
}
