package favorite

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarovex.api.GzApi
import com.quarovex.clean.domain.models.Product
import com.quarovex.repository.CityRepository
import com.quarovex.repository.ClientRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import resource.Resource
import resource.load

/**
 * The favourites screen: the client's favourite products from the API, loaded at once and again
 * on [refresh]; [cityName] is the chosen city's name (the cart events name it).
 */
class FavoriteViewModel(
    private val api: GzApi,
    private val clientRepository: ClientRepository,
    cityRepository: CityRepository,
) : ViewModel() {

    private val favorites = MutableStateFlow<Resource<List<Product>>>(Resource.loading())
    private val cityName = MutableStateFlow(cityRepository.currentCity()?.name)

    init {
        refresh()
    }

    fun favorites(): StateFlow<Resource<List<Product>>> = favorites

    fun cityName(): StateFlow<String?> = cityName

    fun refresh() = favorites.load(viewModelScope) { api.getFavorites(clientRepository.authHeader()) }
}
