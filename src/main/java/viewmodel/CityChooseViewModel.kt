package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarovex.repository.CityRepository
import com.quarovex.valueobject.City
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import resource.Resource

/**
 * City choice screen (CityChooseActivity): the served cities, and the chosen one once it is saved.
 * Kept apart from xo.CityChooseViewModel (ChooseCityActivity's): the two first-commit screens name
 * selectedCity() with different types (a Resource<City> flow here, the tapped City? state there).
 */
class CityChooseViewModel(private val cityRepository: CityRepository) : ViewModel() {

    private val cities = MutableStateFlow<Resource<List<City>>>(Resource.loading())
    private val selected = MutableStateFlow<Resource<City>?>(null)

    init {
        viewModelScope.launch {
            cities.value = cityRepository.loadCities()
        }
    }

    fun cities(): Flow<Resource<List<City>>> = cities.asStateFlow()

    fun selectCity(city: City) {
        cityRepository.saveCity(city)
        selected.value = Resource.success(city)
    }

    fun selectedCity(): Flow<Resource<City>> = selected.filterNotNull()
}
