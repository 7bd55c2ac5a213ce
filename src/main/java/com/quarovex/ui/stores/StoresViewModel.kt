package com.quarovex.ui.stores

import android.app.Application
import android.location.Location
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarovex.api.GzApi
import com.quarovex.valueobject.Address
import com.quarovex.valueobject.Store
import geolocation.LocationProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import permissions.PermissionStatus
import resource.Resource

/**
 * The stores screen's data, shared by its map and list tabs (StoresFragment, StoreChooseActivity):
 * the stores of the client's city, nearest first to the address chosen, else to the device's
 * location once the user allows it; the address search asked for ([addresses]); the store tapped
 * in the list, which the map then shows ([store]).
 */
class StoresViewModel(private val api: GzApi, private val application: Application) : ViewModel() {

    private val _selectedAddress = MutableStateFlow<Address?>(null)
    val selectedAddress: StateFlow<Address?> = _selectedAddress

    private val _stores = MutableStateFlow<Resource<List<Store>>>(Resource.loading())
    val stores: StateFlow<Resource<List<Store>>> = _stores

    private val _addresses = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val addresses: Flow<Unit> = _addresses

    private val _store = MutableSharedFlow<Store>(extraBufferCapacity = 1)
    val store: Flow<Store> = _store

    private val _errors = MutableSharedFlow<Throwable?>(extraBufferCapacity = 1)
    val errors: Flow<Throwable?> = _errors

    private var location: Location? = null

    private var loadJob: Job? = null

    init {
        load()
    }

    /** The user asked to look for stores near an address. */
    fun searchAddress() {
        _addresses.tryEmit(Unit)
    }

    fun onAddressSelected(address: Address) {
        _selectedAddress.value = address
        load()
    }

    /** With the location allowed, the stores are sorted from where the device is (unless an address was chosen). */
    fun onPermissionResult(status: PermissionStatus) {
        if (status == PermissionStatus.Denied) return
        viewModelScope.launch {
            location = LocationProvider(application).getLocation()
            if (location != null && _selectedAddress.value == null) load()
        }
    }

    /** Shows [store] on the map. */
    fun showStore(store: Store) {
        _store.tryEmit(store)
    }

    private fun load() {
        val from = _selectedAddress.value?.let { address ->
            Location("address").apply { latitude = address.latitude; longitude = address.longitude }
        } ?: location
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            _stores.value = Resource.loading(_stores.value.data)
            _stores.value = try {
                val stores = api.getStores().first
                if (from != null) stores.forEach { it.computeDistanceTo(from) }
                Resource.success(if (from != null) stores.sortedBy { it.distance ?: Double.MAX_VALUE } else stores)
            } catch (cancel: CancellationException) {
                throw cancel
            } catch (error: Exception) {
                _errors.tryEmit(error)
                Resource.error(error, _stores.value.data)
            }
        }
    }
}
