package app.checkout2

import app.dialogs.DialogQueue
import app.home.navigation.HomeNavigation
import org.koin.android.ext.android.get
import ru.zenvenix.ui.main.home.HomeFragment

/**
 * Resolves a HomeFragment dependency by kind from the fragment's scope;
 * any other kind yields the fragment itself.
 */
class HomeDependencyLookup(
    val fragment: HomeFragment,
    private val kind: Int
) : () -> Any? {

    /**
     * Kind 0 asks for DialogQueue, kind 1 for HomeNavigation; each call repeats the lookup.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> fragment.get<DialogQueue>()
        1 -> fragment.get<HomeNavigation>()
        else -> fragment
    }
}
