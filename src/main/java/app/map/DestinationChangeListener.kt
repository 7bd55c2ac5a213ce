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
        // Back on the store selection destination (a sheet closed), the map view model's selected store id (its
        // query; the only flow it holds) is set to "storeId", which no store has, so no marker stays drawn as
        // selected. Other destinations leave it unchanged.
        if (destination.label ==
            fragment.resources.getString(R.string.store_selection_navigation_label)
        ) {
            fragment.storeSelectionViewModel
                .query
                .value = "storeId"
        }
    }
}
