package routing

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import ru.zenvenix.R

/** The city greeting dialog's navigation (GreetingsCitySelectionFragment): "choose another" opens the region list. */
class CitySelectionRouter(private val fragment: Fragment) {
    fun openCitySelection() {
        fragment.findNavController().navigate(R.id.action_nav_profile_screen_to_region_selection_screen)
    }
}
