package xo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarovex.repository.CityRepository
import com.quarovex.valueobject.City
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import resource.Resource

/**
 * Manual city choice (ChooseCityActivity, after the splash): the served cities, the one tapped, and
 * saving it on confirm. Not a twin of viewmodel.CityChooseViewModel: ChooseCityActivity reads
 * selectedCity().value as the tapped City? and confirms apart, while CityChooseActivity collects
 * that one's selectedCity() as the save's Resource<City>; one class can't give both.
 */
class CityChooseViewModel(private val cityRepository: CityRepository) : ViewModel() {

    private val cities = MutableStateFlow<Resource<List<City>>>(Resource.loading())
    private val selected = MutableStateFlow<City?>(null)
    private val confirm = MutableStateFlow<Resource<City>?>(null)

    init {
        viewModelScope.launch {
            cities.value = cityRepository.loadCities()
        }
    }

    fun cities(): Flow<Resource<List<City>>> = cities.asStateFlow()

    fun selectedCity(): StateFlow<City?> = selected.asStateFlow()

    fun selectCity(city: City) {
        selected.value = city
    }

    fun confirmCity(city: City) {
        confirm.value = Resource.loading(city)
        cityRepository.saveCity(city)
        confirm.value = Resource.success(city)
    }

    fun confirmResult(): Flow<Resource<City>> = confirm.filterNotNull()
}
