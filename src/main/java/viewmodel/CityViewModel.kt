package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarovex.clean.domain.models.Client
import com.quarovex.repository.CityRepository
import com.quarovex.repository.ClientRepository
import com.quarovex.valueobject.City
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import resource.Resource
import state.AppOpenInfo

/**
 * The splash screen's state: the signed-in client for the greeting, what is known on opening
 * (stored city, account), the cities to guess the nearest from once location is allowed, and the
 * city the user accepted.
 */
class CityViewModel(
    private val cityRepository: CityRepository,
    private val clientRepository: ClientRepository
) : ViewModel() {

    private val client = MutableStateFlow<Client?>(null)
    private val appOpenInfo = MutableStateFlow<AppOpenInfo?>(null)
    private val cities = MutableStateFlow<Resource<List<City>>?>(null)
    private val cityChosen = MutableSharedFlow<City>(replay = 1)

    init {
        appOpenInfo.value = AppOpenInfo(cityRepository.currentCity(), clientRepository.hasAccount())
        viewModelScope.launch {
            client.value = try {
                clientRepository.client()
            } catch (error: Exception) {
                null
            }
        }
    }

    fun clientFlow(): Flow<Client?> = client.asStateFlow()

    fun appOpenInfoFlow(): Flow<AppOpenInfo> = appOpenInfo.filterNotNull()

    fun citiesFlow(): Flow<Resource<List<City>>> = cities.filterNotNull()

    fun cityChosenFlow(): Flow<City> = cityChosen.asSharedFlow()

    /** Location is allowed: load the cities so the nearest one can be offered. */
    fun onPermissionGranted() {
        cities.value = Resource.loading()
        viewModelScope.launch {
            cities.value = cityRepository.loadCities()
        }
    }

    suspend fun saveCity(city: City) {
        cityRepository.saveCity(city)
        cityChosen.emit(city)
    }
}
