package app.map

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import ru.zenvenix.R

class DestinationChangeListener(
    private val fragment: StoreSelectionMapFragment,
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?,
    ) {
        // Only the store selection destination sets the result key to "storeId". Other
        // destinations leave it unchanged.
        if (destination.label ==
            fragment.resources.getString(R.string.store_selection_navigation_label)
        ) {
            fragment.storeSelectionViewModel
                .query
                .value = "storeId"
        }
    }
}
