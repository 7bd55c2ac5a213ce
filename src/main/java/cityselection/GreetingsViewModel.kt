package cityselection

import android.os.Bundle
import androidx.navigation.NavArgs
import ru.zenvenix.domain.cities.CityDomainModel

/** The city greeting dialog's arguments (GreetingsCitySelectionFragment): the user's current city, under the key "city". */
internal data class GreetingsViewModel(val city: CityDomainModel) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GreetingsViewModel {
            bundle.classLoader = CityDomainModel::class.java.classLoader
            val city = bundle.getParcelable<CityDomainModel>("city")
                ?: throw IllegalArgumentException("Argument \"city\" is marked as non-null but was passed a null value.")
            return GreetingsViewModel(city)
        }
    }
}
