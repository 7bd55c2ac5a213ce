/*
 * Callables bound to a StartActivity: one resolves a RegionRepository through Koin's get on the
 * activity, and the other returns the activity's ViewModelStore.
 */
package splash

import androidx.lifecycle.ViewModelStore
import org.koin.android.ext.android.get
import region.selection.RegionRepository
import ru.zenvenix.ui.splash.StartActivity

class StartActivityProvider(
    val activity: StartActivity
) {

    operator fun invoke(): RegionRepository {
        return activity.get()
    }
}

class StartActivityViewModelStoreProvider(
    val activity: StartActivity
) {

    operator fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
