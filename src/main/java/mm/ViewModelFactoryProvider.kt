package mm

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner

/**
 * Makes the view models of program B's screens that are opened with arguments: each view model
 * class is built from its screen's [SavedStateHandle], which holds the screen's arguments.
 */
class ViewModelFactoryProvider(
    private val creators: Map<Class<out ViewModel>, (SavedStateHandle) -> ViewModel>
) {

    fun create(owner: SavedStateRegistryOwner, arguments: Bundle?): ViewModelProvider.Factory =
        object : AbstractSavedStateViewModelFactory(owner, arguments) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                val creator = creators[modelClass]
                    ?: throw IllegalArgumentException("Unknown view model class $modelClass")
                return creator(handle) as T
            }
        }
}
